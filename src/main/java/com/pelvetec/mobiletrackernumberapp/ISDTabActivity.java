/*
 * Shows the ISD code screen: a banner ad, a toolbar whose back icon finishes the activity, and a
 * TabLayout with two tabs above a ViewPager. onTabSelected, from the MaterialTabListener
 * interface, moves the pager to the selected tab's position. TabPagerAdapter reports two pages to
 * match the two tabs.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabListener;

public class ISDTabActivity extends AppCompatActivity  implements MaterialTabListener {

    TabPagerAdapter pagerAdapter;
    Toolbar toolBar;
    ViewPager viewPager;
    public FrameLayout frameLayout;
    TableLayout tableLayout;
    TabLayout tabLayout;

    /**
     * Annotated as needing API level 26 (Android O) or later.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isdtab);

        //Add Banner Ads in Activity..........................................................................
        AdView adView = (AdView) this.findViewById(R.id.adView);
        // The banner request is built with no extra targeting and loaded as soon as the screen is
        // created.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        toolBar = (Toolbar) findViewById(R.id.toolBar);
        toolBar.setTitle("ISD कोड");
        toolBar.setNavigationIcon(R.drawable.ic_back);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.tabHost);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // The first tab gets no text; the second is labelled "Second".
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab().setText("Second"));
    }

    @Override
    public void onTabSelected(MaterialTab tab) {

        // Keeps the pager in step with the tab: tab position n shows page n.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }


    /**
     * Page adapter for the pager; getCount reports 2 to match the two tabs.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
