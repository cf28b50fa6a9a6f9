/*
 * One-method callback that receives a single value of type T.
 */
package app.auth.presenter;

public interface AsyncCompleteListener<T> {
    void onAsyncComplete(T o);
}
