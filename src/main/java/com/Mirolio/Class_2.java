/*
 * Shows a grid of feed items loaded from an address passed in the launching intent, and opens a
 * different screen depending on the tapped item's id. onCreate loads a banner and an interstitial
 * ad, wires the views, then either starts MyTask or shows an offline alert; refresh makes the same
 * choice again. MyTask parses the feed on a background thread, then on the UI thread stores the
 * list in arrayOfList and builds the adapter, which onItemClick indexes by position. The tapped
 * item's id is written into txts and compared against fixed strings, and a match starts an
 * activity with the item's fields as extras. onStart, onResume, onPause, onStop and onDestroy each
 * call show on the interstitial.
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
 * TargetApi only tells lint that newer calls are intended here; it adds no runtime check for the
 * device's API level.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressWarnings("deprecation")
public class Class_2 extends Activity implements AdapterView.OnItemClickListener ,
 	Animation.AnimationListener {

	/**
	 * Set on the UI thread in MyTask.onPostExecute, together with the adapter built from it.
	 */
	List<Item> arrayOfList;
	/**
	 * Grid filled by setAdapterToListview; positions it reports to onItemClick index straight into
	 * arrayOfList.
	 */
	GridView listView;
	/**
	 * Feed address from the "textid" extra; onCreate and refresh both pass it as the single
	 * parameter of MyTask.
	 */
	String rssFeed;
	ImageView imgLogo ,about;
	/**
	 * Loaded in onCreate, started in MyTask.onPreExecute and cleared in onPostExecute, so it runs
	 * only while a fetch is pending.
	 */
	Animation animTogether;
	TextView txts, txtload, txtnb;
	Dialog dialog;

	TextView tvtitle;
	private InterstitialAd interstitialAd;
	private AdView adView;
	/**
	 * Google interstitial, created and given its unit id in onCreate before requestNewInterstitial
	 * loads it; the lifecycle callbacks below call show on it.
	 */
	com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	
	private final static PendingIntent pendingIntent = null;
/**
 * Passed to NotificationManager.cancel in onBackPressed, so it removes this app's notification
 * posted under id 0.
 */
private static final int NOTIFY_ME_ID = 0;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2song);
	    
		
		com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
		       mAdView.loadAd(adRequest);
		       
		       // Must be assigned before requestNewInterstitial and before onStart runs, since
		       // both use it without a null check.
		       mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_id));

		        requestNewInterstitial();
		 
		
		
		
		
		
		// The launching activity must put the feed address under "textid".
		// Receiving the Data
		rssFeed = getIntent().getExtras().getString("textid");

		imgLogo = findViewById(R.id.imgLogo1) ;
		animTogether = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.ltogether);
		animTogether.setAnimationListener(this);

		txts = findViewById(R.id.txts111);
		txtload = findViewById(R.id.txtload);
		// createFromAsset throws if fonts/vv.ttf is not in the assets folder.
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/vv.ttf");
        txts.setTypeface(tf);
        // Selection is what lets a TextView with marquee ellipsizing scroll its text.
        txts.setSelected(true);
		
		listView = findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		
	
		// / ------- Download news only if network is available ---------//
				if (Utils.isNetworkAvailable(Class_2.this)) {
					// A new MyTask is built each time because an AsyncTask instance can be
					// executed only once.
					new MyTask().execute(rssFeed);
				} else {
				   offline();
				}

			}


		@Override
		public void onItemClick(AdapterView<?> parent, View view,
	            int position, long id) {
			
			

			// Taps reach here only once an adapter exists, and the adapter is built from this same
			// list, so position is in range.
			Item product = arrayOfList.get(position);
			// The id goes into the visible txts and is read back for every check below, so the
			// branch depends on that text.
			txts.setText(product.getId());
			
			Intent intent;
			
			// Separate ifs rather than else-if, but each compares with a different literal, so at
			// most one matches; for example an id of "Mp3" starts Songlayout with url, title, desc
			// and textid extras.
			if(txts.getText().toString().equals("Khmer TV")){
			intent = new Intent(Class_2.this, cViewTV.class);
			// The item's pubdate is forwarded under "textid", the key the target screen reads its
			// own address from.
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			
			if(txts.getText().toString().equals("Video")){
				intent = new Intent(Class_2.this, cViewTV.class);
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}

		
			if(txts.getText().toString().equals("Mp3")){
			// Starting new intent
			intent = new Intent(Class_2.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
		
			startActivity(intent);
			}
			
	
			if(txts.getText().toString().equals("5")){
			// Starting new intent
			intent = new Intent(Class_2.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
		
			
			
			
			if(txts.getText().toString().equals("Khmer Radio")){
			// Starting new intent
			intent = new Intent(Class_2.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			if(txts.getText().toString().equals("Khmer Song")){
			// Starting new intent
			intent = new Intent(Class_2.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			
			// "74" opens Class_movie with the same four extras as the song screens.
			if(txts.getText().toString().equals("74")){
				// Starting new intent
				intent = new Intent(Class_2.this,Class_movie.class);

			
				intent.putExtra("url", product.getLink());
				intent.putExtra("title", product.getTitle());
				intent.putExtra("desc", product.getDesc());
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}
			
			
			
			// "Class" opens Class_3, which reads the pubdate under "textid" as its feed address.
			if(txts.getText().toString().equals("Class")){
				// Starting new intent
				intent = new Intent(Class_2.this,Class_3.class);

			
				intent.putExtra("url", product.getLink());
				intent.putExtra("title", product.getTitle());
				intent.putExtra("desc", product.getDesc());
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}
			
			// yt_class gets only the pubdate, not the url, title or desc.
			if(txts.getText().toString().equals("Ut play")){
			
				 // Starting new intent
		        intent = new Intent(Class_2.this,yt_class.class);

				intent.putExtra("textid", product.getPubdate());
			    startActivity(intent);
			}
			
			
			
		
			
			
			// Locking the clicked item
			((GridView) parent).setItemChecked(position, true);

		}
		
	
		// // --------- Set adapter to ListView -------------//
		public void setAdapterToListview() {
			// uses vol2row.xml for rows
			NewsRowAdapter3 adapter = new NewsRowAdapter3(Class_2.this,
					R.layout.vol2row, arrayOfList);
			// Replaces the previous adapter, so a refresh swaps all rows at once; called only
			// after arrayOfList is set in onPostExecute.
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
		  // Runs on the UI thread after the parse returns, so it may hide the logo and loading
		  // text and touch arrayOfList.
		  imgLogo.clearAnimation();
		  imgLogo .setVisibility(View.INVISIBLE);
		  txtload.setVisibility(View.INVISIBLE);
			arrayOfList = result;
			setAdapterToListview();

		}

	}

	///////////// Offline 
	
	public void offline() {
		
		
		 // Reached only after Utils.isNetworkAvailable reported no network; isOnline checks again
		 // and the alert appears only if it agrees.
		 if (!isOnline()) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        // Not cancelable, so only the OK button closes it; the button's handler adds
		        // nothing to the default dismiss.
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
	    // A null NetworkInfo means no active network; a network still connecting counts as online.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	public void showToast(String msg) {
	}
	
	
	
	/**
	 * Same choice as the end of onCreate; a new task restarts the logo animation and replaces the
	 * adapter when done.
	 */
	public void refresh(){
		
if (Utils.isNetworkAvailable(Class_2.this)) {
			
			new MyTask().execute(rssFeed);
		} else {
		   offline();
		}
	}
	
	
	
	@Override
	public void onBackPressed() {
		
		
		super.onBackPressed();
		 // Runs after the default back handling has finished the activity, then clears the
		 // notification with NOTIFY_ME_ID.
		 NotificationManager nm =
			        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			       nm.cancel(NOTIFY_ME_ID);
		
		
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
	 * Takes a View so it can serve as a click handler; it delegates to refresh.
	 */
	public void ref(View view) {
		refresh();
	}

	
	
	@Override
	  public void onStart() {
	    super.onStart();
	    // onCreate requests one ad load, and show is called again from each later lifecycle
	    // callback.
	    mInterstitialAd.show();
	  }
	 
	  @Override
	  public void onResume() {
	    super.onResume();
	    mInterstitialAd.show();
	  }
	 
	  @Override
	  public void onPause() {
	    super.onPause();
	    mInterstitialAd.show();
	  }
	 
	  @Override
	  public void onStop() {
	    super.onStop();
	    mInterstitialAd.show();
	  }
	 
	  @Override
	  public void onDestroy() {
	    super.onDestroy();
	    mInterstitialAd.show();
	  }
	  
	  /**
	   * Marks one device as a test device and loads the request into mInterstitialAd; called once,
	   * from onCreate.
	   */
	  private void requestNewInterstitial() {
		  
		  
		  
		    AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		       
		    .build();
		 
		    mInterstitialAd.loadAd(adRequest);
		  }
	  
	  
	  /**
	   * Calls the superclass onBackPressed directly, so the override above, with its notification
	   * cancel, is skipped.
	   */
	  public void backto(View view) {
			super.onBackPressed();
			
		}
	  
}
