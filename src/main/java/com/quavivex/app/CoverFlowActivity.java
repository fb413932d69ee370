/*
 * Loads a show's episodes from a server and shows them either as a cover-flow gallery or as a
 * list, and a button switches between the two. onCreate sends the show id in an async request.
 * When the request completes, it stores the returned list and calls GenerateView, which builds the
 * adapter for the current mode and swaps which views are visible. Both adapters read the shared
 * episodeList directly. currentItem, set by item clicks, chooses the episode that the watch,
 * Facebook and Twitter actions use. A Twitter share first authorizes and then posts the status on
 * a fresh background thread.
 */
package com.quavivex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.BellaDor.DoAsyncTask;
import com.meldeto.ImageManager;
import com.alnoria.CoverFlow;
import com.alnoria.EpisodeObj;
import com.alnoria.ParentObject;
import com.facebook.android.Facebook;
import com.facebook.android.LoginButton;
import com.cylaRa.R;
import com.twitter.android.TwitterApp;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CoverFlowActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener,AdapterView.OnItemSelectedListener{
CoverFlow coverFlow;
/**
 * Passed unchanged to ParentObject with the episode request.
 */
private final int classtype = 6;
String showId = "";
ListView EpisodeList;
List<EpisodeObj> episodeList;
/**
 * Starts false, so the first view built is the cover flow; the table button flips it.
 */
boolean isTableView;
/**
 * Set by clicks in either view and read by the watch, Facebook and Twitter actions. It stays 0
 * until the first click, so those actions use the first episode until then.
 */
int currentItem = 0;
TextView Title;
RelativeLayout  BackBtn,TextLayout,TableViewButton;
TextView BtnText;
TextView WatchEpisode,HeaderTitle,AirDateText;
public static String JTWITTER_OAUTH_KEY = "YOUR_TWITTER_CONSUMER_KEY";
public static String JTWITTER_OAUTH_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
public static String APP_ID="YOUR_FACEBOOK_APP_ID";
TwitterApp mTwitter;
Runnable statusUpdate;
Thread statusUpdateThread;
ImageView FacebookBtn,TwitterBtn;
RelativeLayout TwitterFbLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coverflow_page);
        setUpUi();
        // Built once here but run only after Twitter authorization completes, on a new thread each
        // time; it posts the title and description of the episode at currentItem when it runs.
        statusUpdate = new Runnable() {
			
			@Override
			public void run() {
				try {
					
					mTwitter.updateStatus(episodeList.get(currentItem).getTitle()+"\n"+episodeList.get(currentItem).getDescription());
				} catch (Exception e) {

					e.printStackTrace();
				}			}
		};
       
		// Without extras, showId keeps its initial value and is still sent in the request.
		Bundle b = getIntent().getExtras();
		if(b!=null){
			showId = b.getString("showid");
			if(b.getString("name")!=null){
				// The date extra is only printed; nothing on screen uses it.
				System.out.println("date is "+b.getString("date"));
			HeaderTitle.setText(b.getString("name"));
			}
		}
		List<NameValuePair> namevaluepair = new ArrayList<NameValuePair>();
		namevaluepair.add(new BasicNameValuePair("showid", showId));
		// The URL comes from a string resource. The ProgressBar is created here and never added to
		// this screen's layout.
		ParentObject pobject = new ParentObject(CoverFlowActivity.this, getResources().getString(R.string.episodeListUrl), namevaluepair,classtype, new ProgressBar(CoverFlowActivity.this));
		DoAsyncTask newtask = new DoAsyncTask(pobject);
		newtask.setTasklistener(new DoAsyncTask.TaskStatusListener() {
			
			@Override
			public void onTaskCompleted(ParentObject object, int errorCode) {
				// An empty or missing result leaves episodeList null and builds no view, so any
				// later access to it fails.
				if(object!=null && object.getEpisodeObjectList()!=null && object.getEpisodeObjectList().size()>0){
					episodeList = object.getEpisodeObjectList();
                   GenerateView(EpisodeList, episodeList);
				}
			}
		});
		newtask.execute();
		
		
    }

	private void setUpUi() {
		FacebookBtn = (ImageView)findViewById(R.id.fbbtn);
		TwitterBtn =  (ImageView)findViewById(R.id.twitterbtn);
		FacebookBtn.setOnClickListener(this);
		TwitterBtn.setOnClickListener(this);
		
		TwitterFbLayout = (RelativeLayout)findViewById(R.id.connectto);
		HeaderTitle = (TextView)findViewById(R.id.title_text);
		AirDateText = (TextView)findViewById(R.id.air_date);
		EpisodeList =(ListView)findViewById(R.id.episodelist);
		BtnText = (TextView)findViewById(R.id.tabletxt);
		EpisodeList.setOnItemClickListener(this);
		Title = (TextView)findViewById(R.id.cover_title);
		BackBtn = (RelativeLayout)findViewById(R.id.backbtn);
		TextLayout = (RelativeLayout)findViewById(R.id.textlayout);
		TableViewButton = (RelativeLayout)findViewById(R.id.tableviewBtn);
		TableViewButton.setOnClickListener(this);
		WatchEpisode = (TextView)findViewById(R.id.watch_text);
		WatchEpisode.setOnClickListener(this);
		BackBtn.setOnClickListener(this);
		
    	// The spacing is negative, so neighbouring covers overlap. The selection and animation
    	// settings are applied before any adapter exists; the adapter is set only after the
    	// episodes arrive.
    	coverFlow = (CoverFlow) findViewById(R.id.coverflow_layout);
        coverFlow.setOnItemSelectedListener(this);
		coverFlow.setSpacing(-25);
    	coverFlow.setSelection(4, true);
    	coverFlow.setAnimationDuration(1000);
    	coverFlow.setOnItemClickListener(this);
	}
	/**
	 * Shared by the list and the cover flow. In cover-flow mode a click only records the position,
	 * and the watch text starts playback. In table mode a click opens the stream at once.
	 */
	@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		currentItem = position;
		if(isTableView){
			jumpToStreamingpage(position);
		}
	}
		/**
		 * The branches are separate ifs rather than else-ifs, but each compares against a
		 * different view, so only one matches.
		 */
		@Override
		public void onClick(View v) {
			if(v == BackBtn){
				finish();
			}
			if(v == WatchEpisode){
				jumpToStreamingpage(currentItem);	
			}
			// The toggle rebuilds the display. If no episodes have loaded, the views still switch
			// visibility, but no adapter is set.
			if(v == TableViewButton){
				if(isTableView){
					isTableView = false;
				}else{
					isTableView = true;
				}
			GenerateView(EpisodeList, episodeList);
			}
			if(v== FacebookBtn){
				// getParent() supplies the host activity, so this screen runs inside a parent
				// activity. The share uses the episode at currentItem.
				Facebook fb = new Facebook(APP_ID,getParent());
				LoginButton btn = new LoginButton(getParent(), fb);
				btn.startFacebook(episodeList.get(currentItem).getTitle(), episodeList.get(currentItem).getDescription(), getResources().getString(R.string.poweredbyurl));
			}
			if(v ==TwitterBtn){
				   InitializeTwitter();
			}
			
		}
		
		/**
		 * Creates a new adapter on each call whenever the data is non-empty. For example, in table
		 * mode the list becomes visible and the cover flow, text and share bar are hidden, and the
		 * button reads Cover Flow. Cover-flow mode does the reverse, and the button reads Table.
		 */
		private void GenerateView(ListView list,List<EpisodeObj> datalist){		
			if(isTableView){
		            if(datalist!=null && datalist.size()>0){
		            	ListImageAdapter adapter = new ListImageAdapter(this);
		    			list.setAdapter(adapter);
		            }
					coverFlow.setVisibility(View.INVISIBLE);
					TextLayout.setVisibility(View.INVISIBLE);
                     TwitterFbLayout.setVisibility(View.INVISIBLE);
					list.setVisibility(View.VISIBLE);
					isTableView = true;
					BtnText.setText("Cover Flow");
				}else{
		            if(datalist!=null && datalist.size()>0){
		        		ImageAdapter adapter = new ImageAdapter(this);
		        		coverFlow.setAdapter(adapter);
		            }
					coverFlow.setVisibility(View.VISIBLE);
					TextLayout.setVisibility(View.VISIBLE);
					list.setVisibility(View.INVISIBLE);
					// The button label names the mode a press will switch to, not the current one.
					BtnText.setText("Table");
                     TwitterFbLayout.setVisibility(View.VISIBLE);
				}
			
		}
		
		/**
		 * Passes the episode's video link and title as the "videolink" and "name" extras. A null
		 * list or an out-of-range position throws inside the try, so the exception is printed and
		 * nothing opens.
		 */
		private void jumpToStreamingpage(int position){
			try{
				 startActivity(new Intent(CoverFlowActivity.this,VideoStreamingActivity.class).putExtra("videolink", episodeList.get(position).getiPHoneVideoLink()).putExtra("name", episodeList.get(position).getTitle()));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		/**
		 * Kept on each row through setTag, so a recycled row reuses its found views instead of
		 * calling findViewById again.
		 */
		private static class ViewHolder { 
			 ImageView img;
			 TextView title, subtitle;
			 
			}

        /**
         * Row adapter for table mode. The count comes from the outer episodeList, and getItem
         * returns the position itself rather than an episode.
         */
        public class ListImageAdapter extends BaseAdapter {
        	private Context mContext;
        	ImageManager imanager;

        	public ListImageAdapter(Context c) {
        		mContext = c;
        		imanager = new ImageManager(c);
        	}

        	@Override
        	public int getCount() {
        		return episodeList.size();
        	}

        	@Override
        	public Object getItem(int position) {
        		return position;
        	}

        	@Override
        	public long getItemId(int position) {
        		return position;
        	}

        	@Override
        	public View getView(int position, View convertView, ViewGroup parent) {
        		ViewHolder holder;
    			// A null convertView means no row is available to recycle, so one is inflated and
    			// its holder built. Otherwise the holder stored in the tag is reused.
    			if (convertView == null) {
    				convertView = LayoutInflater.from(CoverFlowActivity.this).inflate(R.layout.coverflow_item_layout, null);
    				holder = new ViewHolder();
    				holder.img= (ImageView)convertView.findViewById(R.id.left_img);
    				holder.title= (TextView)convertView.findViewById(R.id.title);
    				holder.subtitle = (TextView)convertView.findViewById(R.id.sub_title);
    				convertView.setTag(holder);
    			} else {
    				 holder = (ViewHolder) convertView.getTag();
    				}
        		// The image load starts only when the episode has an image name.
        		if(episodeList.get(position).getImageName()!=null){
    		    	imanager.displayImage(episodeList.get(position).getImageName(), CoverFlowActivity.this, holder.img,new ProgressBar(CoverFlowActivity.this),position);
        		}
    		    // Each getView call sets a listener that posts notifyDataSetChanged to the UI
    		    // thread once a download finishes. The posting is needed because the callback may
    		    // arrive off the UI thread, and it makes the rows redraw.
    		    imanager.setListener(new  ImageManager.DownloadListener(){

    				@Override
    				public void ImageDownloaded(Bitmap b) {
    					runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								notifyDataSetChanged();
							}
						});
    				
    				}
    		    });
    			// The row's title line shows the air date, not the episode title.
    			holder.title.setText(episodeList.get(position).getAirDate());
    			holder.subtitle.setText(episodeList.get(position).getDescription());
    			return convertView;
    }
}
        /**
         * Gallery adapter for cover-flow mode. getView builds a new 200x200 pixel ImageView on
         * every call and never reuses convertView.
         */
        public class ImageAdapter extends BaseAdapter {
    	    private Context mContext;
  		   ImageManager imanager;

    	    public ImageAdapter(Context c) {
    	        mContext = c;
  		       imanager = new ImageManager(c);

    	    }

    	    @Override
    	    public int getCount() {
    	        return episodeList.size();
    	    }

    	    @Override
    	    public Object getItem(int position) {
    	        return position;
    	    }

    	    @Override
    	    public long getItemId(int position) {
    	        return position;
    	    }

    	    @Override
    	    public View getView(int position, View convertView, ViewGroup parent) {
    	        ImageView i = new ImageView(mContext);

    	        i.setScaleType(ImageView.ScaleType.FIT_XY);
    	        i.setLayoutParams(new Gallery.LayoutParams(200, 200));
                System.out.println("URl is "+episodeList.get(position).getImageName());
    		    if(episodeList.get(position).getImageName()!=null){
    		    	imanager.displayImage(episodeList.get(position).getImageName(), CoverFlowActivity.this, i,new ProgressBar(CoverFlowActivity.this),position);
    		       }
    		       imanager.setListener(new  ImageManager.DownloadListener(){

    					@Override
    					public void ImageDownloaded(Bitmap b) {
    					runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											notifyDataSetChanged();
										}
									});
    					
    					}
    			});

    	        // The drawable is null while the image has not loaded yet, so anti-aliasing is
    	        // applied only when one is already set.
    	        BitmapDrawable drawable = (BitmapDrawable) i.getDrawable();
    	        if (drawable != null) {
    	            drawable.setAntiAlias(true);
    	        }
    	        return i;
      }

    }

        /**
         * Runs when the gallery's centred item changes, and fills in the title and the episode
         * line. The air date is split on spaces and only the first part is kept. For example, ENO
         * 3 with the air date "part1 part2" shows "Eps.#3 Date-part1".
         */
        @Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			Title.setText(episodeList.get(position).getTitle());
	        String[] arr = episodeList.get(position).getAirDate().trim().split(" ");
			AirDateText.setText("Eps.#"+episodeList.get(position).getENO()+" Date-"+arr[0]);
		}
        @Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
        /**
         * Each share creates a new TwitterApp using the parent activity, starts authorization, and
         * then registers the login listener.
         */
        private void InitializeTwitter() {
        	  mTwitter = new TwitterApp(getParent(), JTWITTER_OAUTH_KEY, JTWITTER_OAUTH_SECRET);
        	  mTwitter.authorize();
            mTwitter.setListener(mTwLoginDialogListener);
        }
        /**
         * onComplete starts the status post built in onCreate; onError only logs the message under
         * the TWITTER tag.
         */
        private TwitterApp.TwDialogListener mTwLoginDialogListener = new TwitterApp.TwDialogListener() {
          	@Override
          public void onComplete(String value) {
          try{
          	      
             // The status update makes a network call, so it runs on a background thread rather
             // than the UI thread. A thread runs only once, so each share starts a new one.
             statusUpdateThread = new Thread(statusUpdate);
             statusUpdateThread.start();
 
          }catch(Exception e){
            	e.printStackTrace();
        }
          }

			@Override
          public void onError(String value) {
           
              Log.e("TWITTER", value);
          }

		};

 }
