/*
 * Shows a grid of feed items from an address given in the launching intent and opens a screen
 * chosen by the tapped item's id, including itself for "Class". onCreate loads a banner and an
 * interstitial ad, then starts MyTask when a network is available or shows an offline alert.
 * MyTask parses the feed in the background and, on the UI thread, stores the list in arrayOfList
 * and sets the adapter that onItemClick indexes. Besides onResume and onPause, the "Ut play"
 * branch and onBackPressed also call show on the interstitial.
 */
package com.Mirolio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import java.util.List;

/**
 * TargetApi only quiets lint about newer calls; it does not guard them at runtime.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressWarnings("deprecation")
public class Class_3 extends Activity implements AdapterView.OnItemClickListener ,
 	Animation.AnimationListener {

	/**
	 * Replaced on the UI thread in MyTask.onPostExecute together with the adapter, so grid
	 * positions and list indexes stay aligned.
	 */
	List<Item> arrayOfList;
	GridView listView;
	/**
	 * Read from the "textid" extra and passed as the only parameter each time MyTask runs.
	 */
	String rssFeed;
	ImageView imgLogo ,about;
	Animation animTogether;
	TextView txts, txtload, txtnb;
	Dialog dialog;

	TextView tvtitle;
	private InterstitialAd interstitialAd;
	private AdView adView;
	/**
	 * Created and given its unit id in onCreate; onResume, onPause, onBackPressed and the "Ut
	 * play" branch show it.
	 */
	com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	private final static PendingIntent pendingIntent = null;
	/**
	 * Id that onBackPressed cancels through NotificationManager.
	 */
	private static final int NOTIFY_ME_ID = 0;
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2song);
	    
		
		
 		com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		       mAdView.loadAd(adRequest);
		       
		       
		       // Must be set before requestNewInterstitial and before onResume, which call methods
		       // on it without a null check.
		       mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
             mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_id));
             requestNewInterstitial();

		
		
		
		
		// Receiving the Data
		rssFeed = getIntent().getExtras().getString("textid");

		imgLogo = findViewById(R.id.imgLogo1) ;
		animTogether = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.ltogether);
		animTogether.setAnimationListener(this);

		txts = findViewById(R.id.txts111);
		txtload = findViewById(R.id.txtload);
		// createFromAsset throws if fonts/vv.ttf is missing from the assets.
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/vv.ttf");
        txts.setTypeface(tf);
        // Selection lets a marquee-ellipsized TextView scroll its text.
        txts.setSelected(true);
		
		listView = findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		
	
		// / ------- Download news only if network is available ---------//
				if (Utils.isNetworkAvailable(Class_3.this)) {
					// A fresh MyTask is built because an AsyncTask can be executed only once.
					new MyTask().execute(rssFeed);
				} else {
				   offline();
				}

			}


		@Override
		public void onItemClick(AdapterView<?> parent, View view,
	            int position, long id) {
			
			

			// Only reachable once the adapter built from this list is set, so position is a valid
			// index.
			Item product = arrayOfList.get(position);
			// Each check below reads this text back from txts, so the branch follows what the view
			// returns.
			txts.setText(product.getId());
			
			Intent intent;
			
			// The ifs are independent but test different literals, so at most one fires; "Khmer
			// TV" and "Video" both open cViewTV with just the pubdate.
			if(txts.getText().toString().equals("Khmer TV")){
			intent = new Intent(Class_3.this, cViewTV.class);
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			
			if(txts.getText().toString().equals("Video")){
				intent = new Intent(Class_3.this, cViewTV.class);
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}

		
			// "Mp3", "5", "Khmer Radio", "Khmer Song" and "Web" all open Songlayout with the same
			// four extras.
			if(txts.getText().toString().equals("Mp3")){
			// Starting new intent
			intent = new Intent(Class_3.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
		
			startActivity(intent);
			}
			
	
			if(txts.getText().toString().equals("5")){
			// Starting new intent
			intent = new Intent(Class_3.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
		
			
			
			
			if(txts.getText().toString().equals("Khmer Radio")){
			// Starting new intent
			intent = new Intent(Class_3.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			if(txts.getText().toString().equals("Khmer Song")){
			// Starting new intent
			intent = new Intent(Class_3.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			
			
			
			


/// Web 
			
			if(txts.getText().toString().equals("Web")){
				// Starting new intent
				intent = new Intent(Class_3.this,Songlayout.class);

			
				intent.putExtra("url", product.getLink());
				intent.putExtra("title", product.getTitle());
				intent.putExtra("desc", product.getDesc());
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}

			
///Class
if(txts.getText().toString().equals("Class")){
	// Starting new intent
	intent = new Intent(Class_3.this,Class_3.class);

	intent.putExtra("url", product.getLink());
	intent.putExtra("title", product.getTitle());
	intent.putExtra("desc", product.getDesc());
	intent.putExtra("textid", product.getPubdate());
	startActivity(intent);
	}
		
// yt 
if(txts.getText().toString().equals("Ut play")){

	 // Starting new intent
    intent = new Intent(Class_3.this,yt_class.class);

	intent.putExtra("textid", product.getPubdate());
    // The interstitial is shown right after yt_class is started, on top of the new screen's
    // launch.
    startActivity(intent);
	
    
// admob    
	  mInterstitialAd.show();

}
			
			
			
			
			
			
			 
			
		
			
			
			// Locking the clicked item
			((GridView) parent).setItemChecked(position, true);

		}
		
	
		// // --------- Set adapter to ListView -------------//
		public void setAdapterToListview() {
			// uses vol2row.xml for rows
			NewsRowAdapter3 adapter = new NewsRowAdapter3(Class_3.this,
					R.layout.vol2row, arrayOfList);
			// Swaps out any earlier adapter; only called after arrayOfList has been set.
			listView.setAdapter(adapter);
			
		}

	

	// // -------------- Thread for background process ------------//
	class MyTask extends AsyncTask<String, Void, List<Item>> {

		ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			// Animate the logo while the feed is fetched in the background
		
			super.onPreExecute();
			imgLogo.startAnimation(animTogether);

		}

		@Override
		protected List<Item> doInBackground(String... urls) {
			// parsing the RSS file in to List
			// The list reaches arrayOfList in onPostExecute, so taps keep indexing the list on
			// screen until the new adapter is set.
			return new NamesParser3().getData(urls[0]);

		}

		@Override
		protected void onPostExecute(List<Item> result) {
			// Setting the adapater to fill the listview
			super.onPostExecute(result);
		  // On the UI thread once parsing returns, stops the logo animation and hides the logo and
		  // loading text.
		  imgLogo.clearAnimation();
		  imgLogo .setVisibility(View.INVISIBLE);
		  txtload.setVisibility(View.INVISIBLE);
			arrayOfList = result;
			setAdapterToListview();

		}

	}

	///////////// Offline 
	
	public void offline() {
		
		
		 // Called after Utils.isNetworkAvailable found no network; isOnline checks again, and only
		 // agreement shows the alert.
		 if (!isOnline()) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        // Not cancelable, so only OK closes it; its handler adds nothing to the default
		        // dismiss.
		        builder.setMessage("You have not Internet Connection !")
		               .setCancelable(false)
		               .setNegativeButton("OK", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                       
		                   }
		               });
		         AlertDialog alert = builder.create();
		        alert.show();
		    }
	}

	public boolean isOnline() {
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    // No active network yields null; a connecting network counts as online.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	public void showToast(String msg) {
	}
	
	
	
	public void refresh(){
		
// Same choice as the end of onCreate; a new task reruns the animation and replaces the adapter.
if (Utils.isNetworkAvailable(Class_3.this)) {
			
			new MyTask().execute(rssFeed);
		} else {
		   offline();
		}
	}
	
	
	
	@Override
	public void onBackPressed() {
		
		
		super.onBackPressed();
		 // After the default back handling, clears notification NOTIFY_ME_ID and then shows the
		 // interstitial.
		 NotificationManager nm =
			        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			       nm.cancel(NOTIFY_ME_ID);
			       
			       
			       mInterstitialAd.show();
				
		
	}
	
	
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	
	/**
	 * Takes a View so it can act as a click handler; delegates to refresh.
	 */
	public void ref(View view) {
		refresh();
	}

	  @Override
	  public void onResume() {
	    super.onResume();
	    // Called every resume and pause; only one ad load is requested, in onCreate.
	    mInterstitialAd.show();
	  }
	 
	  @Override
	  public void onPause() {
	    super.onPause();
	    mInterstitialAd.show();
	  }
	  
	  
	  public void backto(View view) {
			// Calls the superclass onBackPressed directly, skipping this class's override with its
			// notification cancel and interstitial.
			super.onBackPressed();
			
		}
	  
	  private void requestNewInterstitial() {
		    // Marks one device as a test device and loads the request into mInterstitialAd; used
		    // once from onCreate.
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		    .build();
		    
		    
		    mInterstitialAd.loadAd(adRequest);
		  }
		  
		  
}
