/*
 * The base for this app's presenters narrows the framework's untyped bind data to Model and leaves
 * unbind as a no-op for subclasses to override.
 */
package com.caldazo.mouse.presenter;

import com.caldazo.mouse.model.Model;
import com.caldazo.walkr.presenter.Presenter;

/**
 * 本应用中各Presenter的基类，
 * 把绑定的数据作为Model交给子类进行填充。
 */
public abstract class BasePresenter extends Presenter {

    /**
     * 需要子类具体实现的填充方式
     */
    protected abstract void bind(Model md);

    @Override
    protected void onUnbind() {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onBind(Object data) {
        Model model = (Model) data;
        bind(model);
    }

}
