package app.ui.recycler;

import app.core.main.module.bindable.Bindable;

public interface ItemBinder<T> extends Bindable<T> {}
