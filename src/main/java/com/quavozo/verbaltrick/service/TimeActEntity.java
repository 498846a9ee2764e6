/*
 * TimeEntity subclass whose constructors mirror the parent's overloads but always pass false as
 * the first argument, fixing that flag for every instance built through this type.
 */
package com.quavozo.verbaltrick.service;

import com.quavozo.verbaltrick.service.entity.TimeEntity;

public class TimeActEntity extends TimeEntity {
    public TimeActEntity() {
        super(false);

    }

    public TimeActEntity(int type) {
        super(false, type);
    }

    public TimeActEntity(int type, int time, FocusBean focusBean) {
        super(false, type, time, focusBean);
    }

    /**
     * The pause time is passed separately from the FocusBean, which carries its own pauseTime too.
     */
    public TimeActEntity(int type, int time, long pauseTime, FocusBean focusBean) {
        super(false, type, time, pauseTime, focusBean);
    }


    public TimeActEntity(int type, boolean isStartService) {
        super(false, type, isStartService);
    }

    public TimeActEntity(int type, boolean isStartService, String classType) {
        super(false, type, isStartService, classType);
    }

    public TimeActEntity(int type, int time, boolean isStartService) {
        super(false, type, time, isStartService);
    }
}
