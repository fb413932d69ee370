/*
 * Searches shows by keyword inside a tab group. A keyword may arrive as an extra and is searched
 * at once; after that, the editor's action key starts a new search with the typed text.
 * prepareForSearch hides the keyboard and rejects an empty keyword with a toast. Otherwise it
 * sends the keyword to the search endpoint through a DoAsyncTask, whose callback fills the list or
 * shows the no-result text plus an error toast. Rows open CoverFlowActivity, the cross clears the
 * field and the back area closes the screen.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.meldeto.ProgramListAdapter;
import com.alnoria.ParentObject;
import com.alnoria.ShowlListObj;
import com.cylaRa.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SearchActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	ProgressBar progressbar;
	ListView SearchList;
	List<ShowlListObj> programListObj;
	private EditText SearchBar;
	ImageView crossImg;
	private TabGroupActivity parentActivity;
	RelativeLayout BackButton;
	/**
	 * Class type 3 is the same show-list type ProgramsListActivity uses, so results come back
	 * through getShowListObject.
	 */
	private final int classType = 3;
	private String keyword = "";
	TextView NoResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		parentActivity = ((TabGroupActivity) this.getParent());
		// Views must be bound before the extras are handled, because prepareForSearch uses
		// SearchBar, progressbar and NoResult.
		SetUpViews();
		Bundle b = getIntent().getExtras();
		if (b != null) {
			keyword = b.getString("keyword");
			prepareForSearch(keyword);
		}
		
		SearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				System.out.println("---------Action ID is " + actionId);
				boolean handled=false;

				// IME_NULL is the id a hardware Enter key reports, so Enter starts a search as
				// well as the listed keyboard actions. Any other id returns false and is left to
				// the default handling.
				if (actionId == EditorInfo.IME_NULL
						|| actionId == EditorInfo.IME_ACTION_NEXT
						|| actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION
						|| actionId == EditorInfo.IME_ACTION_GO
						|| actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_SEARCH) {
					handled=true;
					prepareForSearch(SearchBar.getText().toString());
				}
				return handled;
			}
		});
		
		// Only logs when focus is lost; focus changes never start a search.
		SearchBar.setOnFocusChangeListener(new View.OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus==false){
					System.out.println("Has focus " + hasFocus);	
				}
				
			}
			
		});
	}

	private void SetUpViews() {
		SearchList = (ListView) findViewById(R.id.searchlist);
		SearchList.setOnItemClickListener(this);
		progressbar = (ProgressBar) findViewById(R.id.searchlistProgressbar);
		progressbar.setVisibility(View.INVISIBLE);
		crossImg = (ImageView) findViewById(R.id.cross_img);
		crossImg.setOnClickListener(this);
		SearchBar = (EditText) findViewById(R.id.search_field);
		BackButton = (RelativeLayout) findViewById(R.id.backbtn);
		BackButton.setOnClickListener(this);
		NoResult = (TextView) findViewById(R.id.no_result);
		NoResult.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(getParent(), CoverFlowActivity.class).putExtra(
				"showid", programListObj.get(position).getId());
		parentActivity.startChildActivity("CoverFlowActivity", i);

	}

	/**
	 * KeyWord must be non-null, because its length is read directly.
	 */
	public void prepareForSearch(String KeyWord) {
		// Dismiss keyboard
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden before the empty check, so it closes even when no search runs.
		imm.hideSoftInputFromWindow(SearchBar.getWindowToken(),
				0);
		System.out.println("Keyword == " + KeyWord);
		if (KeyWord.length() > 0) {
			progressbar.setVisibility(View.VISIBLE);
			List<NameValuePair> valuePairList = new ArrayList<NameValuePair>();
			valuePairList.add(new BasicNameValuePair("keyword", KeyWord));
			// A new request object and task are built for each search, and the progress bar just
			// made visible is handed to the request.
			ParentObject obj = new ParentObject(this, getResources().getString(
					R.string.searchListUrl), valuePairList, classType,
					progressbar);
			DoAsyncTask asyncTask = new DoAsyncTask(obj);
			asyncTask
					.setTasklistener(new DoAsyncTask.TaskStatusListener() {

						@Override
						public void onTaskCompleted(ParentObject t,
								int errorMessage) {
							System.out.println("object is " + t);
							if (t.getShowListObject() != null && t.getShowListObject() != null
									&& t.getShowListObject().size() > 0) {

								// Each successful search replaces programListObj and the adapter,
								// so later row clicks index into the newest results.
								programListObj = t.getShowListObject();
								System.out.println("size is "
										+ programListObj.size());
								ProgramListAdapter adapter = new ProgramListAdapter(
										SearchActivity.this, programListObj);
								SearchList.setAdapter(adapter);
								NoResult.setVisibility(View.INVISIBLE);
							} else {
								NoResult.setVisibility(View.VISIBLE);
							}
							// Error code 1 gives the no-connection message and any other positive
							// code gives a generic one; zero shows no toast.
							if (errorMessage > 0) {
								if (errorMessage == 1) {
									ApplicationClass
											.ShowToast(
													SearchActivity.this,
													"No active internet connection found. Please check your network connection");
								} else {
									ApplicationClass
											.ShowToast(
													SearchActivity.this,
													"Unknown error has occurred. Please try after some time");
								}

							}
						}

					});
			asyncTask.execute();
		} else {
			ApplicationClass.ShowToast(SearchActivity.this,
					"Please enter a keyword to search");
		}

	}

	@Override
	public void onClick(View v) {
		// Clearing the field leaves the current results in the list.
		if (v == crossImg) {
			SearchBar.setText("");

		} else if (v == BackButton) {
			finish();
		}

	}
}
