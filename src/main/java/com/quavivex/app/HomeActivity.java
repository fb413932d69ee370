/*
 * Home tab screen that shows a list of sections from HomeAdapter and a search field. Tapping a row
 * restarts Tabactivity on the tab at that row's position. A submit from the keyboard runs
 * performSearch, which switches to the search tab and pushes the search screen there. The code
 * assumes its parent is a TabGroupActivity and casts it on creation.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Application.ApplicationClass;
import com.meldeto.HomeAdapter;
import com.cylaRa.R;

public class HomeActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener {
	  
	  ListView Listview;
	  TextView tv;
	  TabGroupActivity parentActivity;
	  EditText SearchBar; 
	  ImageView CrossImg;
      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page);
        // The cast throws if the parent is not a TabGroupActivity. With no parent at all, the next
        // line throws.
        parentActivity = ((TabGroupActivity)getParent());
        System.out.println(parentActivity.getClass().toString());
        // Must run before the listener below is attached, because SearchBar is assigned inside it.
        SetUpViews();
        SearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {

       	 @Override
       	 public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
       			System.out.println(actionId + "");

       			boolean handled = false;
       			// Treats several editor actions as a submit. IME_NULL is included because the
       			// enter key reports that id. An empty field still starts a search.
       			if ((actionId == EditorInfo.IME_ACTION_SEARCH)
       					||(actionId == EditorInfo.IME_ACTION_GO)
       					|| (actionId == EditorInfo.IME_ACTION_DONE)
       					|| (actionId == EditorInfo.IME_ACTION_NEXT)
       					|| (actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION)
       					|| (actionId == EditorInfo.IME_NULL)) {
       				performSearch();
       				handled = true;

       			}
       			return handled;
       		}

	});
        
        
    }

    /**
     * Hides the keyboard, switches to the More tab (index 4 when both optional tabs are shown, 2
     * when both are hidden, otherwise 3), then pushes SearchActivity with the keyword onto that
     * tab's group.
     */
    protected void performSearch() {
    	InputMethodManager imm = (InputMethodManager)getSystemService(
	      Context.INPUT_METHOD_SERVICE);
    	imm.hideSoftInputFromWindow(SearchBar.getWindowToken(), 0);
    	// The keyword travels as the "keyword" extra, and the intent is built against the parent
    	// activity.
    	Intent i =new Intent(getParent(),SearchActivity.class).putExtra("keyword", SearchBar.getText().toString());
    	// the search tab's index depends on which optional tabs are shown
    	if(ApplicationClass.hideLiveTvTab && ApplicationClass.hideScheduleTab){
			Tabactivity.tabhost.setCurrentTab(2);
    	}else if(!ApplicationClass.hideLiveTvTab && !ApplicationClass.hideScheduleTab){

			Tabactivity.tabhost.setCurrentTab(4);
    	}else{
			Tabactivity.tabhost.setCurrentTab(3);

    	}
    	((TabGroupActivity)TabGroup4.parentActivity).startChildActivity("SearchActivity", i);

	}

	/**
	 * SearchBar is looked up last, but onCreate only uses it after this method returns.
	 */
	private void SetUpViews(){
      HomeAdapter adapter = new HomeAdapter(this);
      Listview = (ListView)findViewById(R.id.homelist);
      CrossImg = (ImageView)findViewById(R.id.cross_img);
      CrossImg.setOnClickListener(this);
      Listview.setOnItemClickListener(this);
      Listview.setAdapter(adapter);
      SearchBar=(EditText)findViewById(R.id.search_field);
  }

    @Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	  // The row position is used directly as the tab index. FLAG_ACTIVITY_CLEAR_TOP brings back an
	  // existing Tabactivity in the task and finishes the activities above it, instead of stacking
	  // a second copy.
	  parentActivity.startActivity(new Intent(this,Tabactivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("tab", position));
	}
    @Override
	public void onClick(View v) {
    	// The cross button only clears the text and does not run a search.
    	if(v == CrossImg){
    		SearchBar.setText("");
    	}
		
	}



}
