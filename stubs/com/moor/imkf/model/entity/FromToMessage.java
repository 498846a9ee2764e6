// Stand-in for the 7moor chat SDK's chat message: only its message type is read.
package com.moor.imkf.model.entity;

public class FromToMessage {
    public String msgType;
}
