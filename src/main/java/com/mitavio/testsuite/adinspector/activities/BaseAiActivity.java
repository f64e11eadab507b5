package com.mitavio.testsuite.adinspector.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the ad inspector's screens.
 */
public class BaseAiActivity extends AppCompatActivity {
}
