/*
 * Shows news articles grouped by up to four news types held by ApplicationClass. onCreate labels
 * the four top buttons with the type names minus the word "News", sizes the buttons to share the
 * screen width, highlights the first one and loads its articles. Each button click goes through
 * ChangeImage to mark itself selected and through ShowNews to fetch that type's articles with
 * DoAsyncTask and swap in a NewsAdapter. A list tap opens NewsDetailActivity in the parent
 * TabGroupActivity with the tapped NewsObject.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Application.ApplicationClass;
import com.BellaDor.DoAsyncTask;
import com.meldeto.NewsAdapter;
import com.alnoria.NewsObject;
import com.alnoria.ParentObject;
import com.cylaRa.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewsActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	RelativeLayout TopButtonOne;
	RelativeLayout TopButtonTwo;
	RelativeLayout TopButtonThree;
	RelativeLayout TopButtonFour;

	ListView NewsListView;
	TextView BtnOneTxt;
	TextView BtnTwoTxt;
	TextView BtnThreeTxt;
	TextView BtnFourTxt;
	ApplicationClass myapp;
	Context context;
	List<NewsObject> newsobjectlist;
	ProgressBar progressbar;
	/**
	 * Class type code sent through ParentObject with every news request.
	 */
	final int CLASSTYPE = 8;

	/**
	 * Stays 0 when the news type list is null or empty, and that width is still applied to all
	 * four buttons below.
	 */
	int btnWidth = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news);
		
		context = this;
		
		TopButtonOne = (RelativeLayout)findViewById(R.id.newstype1);
		TopButtonTwo = (RelativeLayout)findViewById(R.id.newstype2);
		TopButtonThree = (RelativeLayout)findViewById(R.id.newstype3);	
		TopButtonFour = (RelativeLayout)findViewById(R.id.newstype4);
		

		NewsListView = (ListView)findViewById(R.id.newslist);

		BtnOneTxt = (TextView)findViewById(R.id.txt1);
		BtnTwoTxt = (TextView)findViewById(R.id.txt2);
		BtnThreeTxt = (TextView)findViewById(R.id.txt3);
		BtnFourTxt = (TextView)findViewById(R.id.txt4);
		progressbar = (ProgressBar)findViewById(R.id.progressbar);

		NewsListView.setOnItemClickListener(this);
		
		myapp = (ApplicationClass)this.getApplication();
		
		if(myapp.getNewstypeList()!=null && myapp.getNewstypeList().size()>0){
			// Example: a type named "Sports News" is labelled "Sports " with a trailing space,
			// because replace removes every occurrence of "News", not only a trailing one.
			BtnOneTxt.setText(myapp.getNewstypeList().get(0).getType().replace("News", ""));
			BtnTwoTxt.setText(myapp.getNewstypeList().get(1).getType().replace("News", ""));
			BtnThreeTxt.setText(myapp.getNewstypeList().get(2).getType().replace("News", ""));
			BtnFourTxt.setText(myapp.getNewstypeList().get(3).getType().replace("News", ""));
		
		// Split the screen width evenly among the news type buttons
		if(getResources().getConfiguration().orientation == getResources().getConfiguration().ORIENTATION_PORTRAIT)
			btnWidth = Consts.width/myapp.getNewstypeList().size();
		else if(getResources().getConfiguration().orientation == getResources().getConfiguration().ORIENTATION_LANDSCAPE )
			btnWidth = Consts.height/myapp.getNewstypeList().size();
		}
		// Example: with a portrait Consts.width of 480 and four types, each button gets 120; in
		// landscape, Consts.height is divided instead, and integer division drops any remainder.
		TopButtonOne.getLayoutParams().width = btnWidth;
		TopButtonTwo.getLayoutParams().width = btnWidth;
		TopButtonThree.getLayoutParams().width = btnWidth;
		TopButtonFour.getLayoutParams().width = btnWidth;
		
		// Button one is highlighted before its articles load, matching the first type requested
		// next.
		ChangeImage(1);
		
		if(myapp.getNewstypeList()!=null && myapp.getNewstypeList().size()>0)
		ShowNews(myapp.getNewstypeList().get(0).getId()+"");
		
		// Listeners are attached last, after the labels, widths and first load are set up.
		TopButtonOne.setOnClickListener(this);
		TopButtonTwo.setOnClickListener(this);
		TopButtonThree.setOnClickListener(this);
		TopButtonFour.setOnClickListener(this);

	}


	@Override
	public void onClick(View v) {
		if(v == TopButtonOne){
			ChangeImage(1);
			// Each button checks that the list is long enough for its index before fetching, but
			// ChangeImage runs even when it is not, so the highlight can move without new
			// articles.
			if(myapp.getNewstypeList()!=null && myapp.getNewstypeList().size()>0)
				ShowNews(myapp.getNewstypeList().get(0).getId()+"");
		}
		else if(v== TopButtonTwo){
			ChangeImage(2);
			if(myapp.getNewstypeList()!=null && myapp.getNewstypeList().size()>1)
				ShowNews(myapp.getNewstypeList().get(1).getId()+"");
		}
		else if(v== TopButtonThree){
			// For buttons three and four the fetch starts before the highlight changes; because
			// the fetch runs asynchronously, the visible result is the same.
			if(myapp.getNewstypeList()!=null && myapp.getNewstypeList().size()>2)
				ShowNews(myapp.getNewstypeList().get(2).getId()+"");
			ChangeImage(3);
			
		}
		
		else if(v== TopButtonFour){
			if(myapp.getNewstypeList()!=null && myapp.getNewstypeList().size()>3)
				ShowNews(myapp.getNewstypeList().get(3).getId()+"");
			ChangeImage(4);
			
		}
	}

	/**
	 * Sets one button to the selected background and the other three to the plain one; any value
	 * outside 1 to 4 leaves all backgrounds unchanged.
	 */
	public void ChangeImage(int whichImg){
		switch (whichImg) {
		case 1:
			TopButtonOne.setBackgroundResource(R.drawable.newsbtnselected);
			TopButtonTwo.setBackgroundResource(R.drawable.news_btn);
			TopButtonThree.setBackgroundResource(R.drawable.news_btn);
			TopButtonFour.setBackgroundResource(R.drawable.news_btn);
			break;

		case 2:
			TopButtonOne.setBackgroundResource(R.drawable.news_btn);
			TopButtonTwo.setBackgroundResource(R.drawable.newsbtnselected);
			TopButtonThree.setBackgroundResource(R.drawable.news_btn);
			TopButtonFour.setBackgroundResource(R.drawable.news_btn);
			break;
			
		case 3:
			TopButtonOne.setBackgroundResource(R.drawable.news_btn);
			TopButtonTwo.setBackgroundResource(R.drawable.news_btn);
			TopButtonThree.setBackgroundResource(R.drawable.newsbtnselected);
			TopButtonFour.setBackgroundResource(R.drawable.news_btn);
			break;
			
		case 4:
			TopButtonOne.setBackgroundResource(R.drawable.news_btn);
			TopButtonTwo.setBackgroundResource(R.drawable.news_btn);
			TopButtonThree.setBackgroundResource(R.drawable.news_btn);
			TopButtonFour.setBackgroundResource(R.drawable.newsbtnselected);
			break;

		default:
			break;
		}
	}

	public void ShowNews(String typeid) {
		// Shown as each request starts; the same bar is passed into the ParentObject for that
		// request.
		progressbar.setVisibility(View.VISIBLE);
		List<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
		// Example: typeid "7" is sent as newstypeid=7 to the news URL resource.
		namevaluepair.add(new BasicNameValuePair("newstypeid",typeid+""));

		ParentObject myobject = new ParentObject(this, getResources().getString(R.string.newsUrl), namevaluepair, CLASSTYPE,progressbar);
		DoAsyncTask newstask = new DoAsyncTask(myobject);
		newstask.setTasklistener(new DoAsyncTask.TaskStatusListener() {

			@Override
			public void onTaskCompleted(ParentObject myobject, int error) {
				if(myobject!=null){
					// newsobjectlist and the adapter are replaced together and only for a
					// non-empty result, so positions from onItemClick index the list the adapter
					// shows; the error code is not examined here.
					if(myobject.getNewsObjectList() != null && myobject.getNewsObjectList().size()>0){
						newsobjectlist = myobject.getNewsObjectList();
						NewsAdapter adapter = new NewsAdapter(NewsActivity.this, myobject.getNewsObjectList());
						NewsListView.setAdapter(adapter);
					}
				}

			}

		});
		newstask.execute();
	}


	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		TabGroupActivity parentActivity = (TabGroupActivity)getParent();	
		Intent i = new Intent(getParent(),NewsDetailActivity.class);
		// The position indexes newsobjectlist, the list behind the current adapter.
		i.putExtra("object", newsobjectlist.get(position));
		parentActivity.startChildActivity("NewsDetailActivity", i);
	
	}


}
