package com.ly.webapp.android.presenter.view;

/**
 * Screen fed by a single request: the parsed reply or the error message.
 */
public interface IView<T> {
    void Success(T result);

    void onFailure(String errorMsg);
}
