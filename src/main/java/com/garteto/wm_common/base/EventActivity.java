/*
 * AppCompat activity that gives both ITransaction callbacks empty bodies, so subclasses override
 * only the ones they need.
 */
package com.garteto.wm_common.base;

import android.support.v7.app.AppCompatActivity;

import com.garteto.wm_common.interfaces.ITransaction;

public class EventActivity extends AppCompatActivity implements ITransaction {
    @Override
    public void onClickSatisYes() {
    }

    @Override
    public void onClickSatisNo() {
    }
}
