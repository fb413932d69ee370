/*
 * Tab group whose first child screen, NewsActivity, is started when the group is created.
 */
package com.quavivex.app;

import android.content.Intent;
import android.os.Bundle;

public class TabGroup2 extends TabGroupActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        startChildActivity("NewsActivity", new Intent(this, NewsActivity.class));
    }
    
   
}
