package com.sytero.user.mine.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder so the address editor compiles: the location picker is step 3's (it replaces this).
 */
public class ChooseRouteActivity extends AppCompatActivity {
}
