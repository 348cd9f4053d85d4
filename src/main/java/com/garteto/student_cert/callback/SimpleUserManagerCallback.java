/*
 * Rechecks student status 500 ms after a user-manager outcome. It always does so on success, but
 * on cancel or error only when actionPay is true. getCheckStudentStatus hands out the shared
 * LiveData that the recheck updates.
 */
package com.garteto.student_cert.callback;

import android.arch.lifecycle.LiveData;

import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.wm.common.user.UserManager;

public class SimpleUserManagerCallback implements UserManager.Callback {

    /**
     * Can be changed later through setActionPay, which alters the cancel and error behaviour of an
     * existing instance.
     */
    private boolean actionPay = false;

    public SimpleUserManagerCallback(boolean actionPay) {
        this.actionPay = actionPay;
    }

    public LiveData<Boolean> getCheckStudentStatus() {
        return StudentCertAccountManager.result;
    }

    @Override
    public void onSuccess() {
        StudentCertAccountManager.checkStudentAccountDelayed();
    }

    @Override
    public void onCancel() {
        if (actionPay) {
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    }

    @Override
    public void onError() {
        if (actionPay) {
            StudentCertAccountManager.checkStudentAccountDelayed();
        }
    }

    public void setActionPay(boolean actionPay) {
        this.actionPay = actionPay;
    }
}
