// Stand-in for the lafonapps common module's BaseActivity (com.lafonapps.common), a private module
// that no registry serves: an AppCompatActivity that opens Preferences on the app's storage. The
// module's banner ads are not rebuilt: getBannerViewContainer() names where a banner would go and
// nothing is put there.
package com.lafonapps.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.lafonapps.common.preferences.Preferences;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Preferences.init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    protected ViewGroup getBannerViewContainer() {
        return null;
    }
}
