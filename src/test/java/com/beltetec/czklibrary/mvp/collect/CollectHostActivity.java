/*
 * Adds the fragment whose class name comes in the "fragment" extra, only on first creation, since
 * the fragment manager restores it after recreation. It counts goToStore calls in storeVisits for
 * tests to check.
 */
package com.beltetec.czklibrary.mvp.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Example host for the collect fragments; the intent names the fragment class.
 */
public class CollectHostActivity extends FragmentActivity implements BaseCollectFragment.StoreNavigator {

    int storeVisits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    Fragment.instantiate(this, getIntent().getStringExtra("fragment"))).commit();
        }
    }

    @Override
    public void goToStore() {
        storeVisits++;
    }
}
