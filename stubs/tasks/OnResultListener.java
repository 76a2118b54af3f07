// Stand-in for the Play services task API's completion listener (not served).
package tasks;

public interface OnResultListener {
    void onResult(Object result);
}
