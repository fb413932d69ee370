package com.quavivex.app;

import android.content.Intent;
import android.os.Bundle;

/**
 * Schedule tab group whose first child is ScheduleActivity.
 */
public class TabGroup3 extends TabGroupActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startChildActivity("ScheduleActivity", new Intent(this, ScheduleActivity.class));
    }
}
