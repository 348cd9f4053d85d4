/*
 * Login callback that starts a student account check after a successful login. After an error or a
 * cancel it starts the check only when actionPay is true. Check results are read through the
 * LiveData held statically by StudentCertAccountManager.
 */
package com.garteto.scanner.module.usercenter.callback;

import android.arch.lifecycle.LiveData;

import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.wm.common.user.UserManager;

public class SimpleUserManagerCallback implements UserManager.Callback {

    private boolean actionPay = false;

    public SimpleUserManagerCallback(boolean actionPay) {
        this.actionPay = actionPay;
    }

    public void setActionPay(boolean actionPay) {
        this.actionPay = actionPay;
    }


    /**
     * Returns the shared static LiveData, so every instance and observer sees the same result.
     */
    public LiveData<Boolean> getCheckStudentStatus() {
        return StudentCertAccountManager.result;
    }

    @Override
    public void onSuccess() {
        StudentCertAccountManager.checkStudentAccount();
    }

    @Override
    public void onError() {
        if (actionPay) {
            StudentCertAccountManager.checkStudentAccount();
        }
    }

    @Override
    public void onCancel() {
        if (actionPay) {
            StudentCertAccountManager.checkStudentAccount();
        }
    }
}
