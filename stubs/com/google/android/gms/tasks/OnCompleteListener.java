// Stand-in for Play services' task completion listener (an outside library).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
