/*
 * Shows a grid of feed items, rows laid out with vol2row_movie, from an address passed in the
 * launching intent, and opens a screen chosen by the tapped item's id. onCreate wires the views
 * and starts MyTask when a network is available, otherwise it shows an offline alert; refresh
 * makes the same choice. MyTask parses the feed in the background and, on the UI thread, stores
 * the list in arrayOfList and sets the adapter that onItemClick indexes by position. Unlike
 * Class_2 and Class_3 it loads no ads, and onResume and onPause only call through to the
 * superclass.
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

import java.util.List;

/**
 * TargetApi only tells lint that newer calls are intended; there is no runtime API check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
@SuppressWarnings("deprecation")
public class Class_movie extends Activity implements AdapterView.OnItemClickListener ,
 	Animation.AnimationListener {

	/**
	 * Replaced in MyTask.onPostExecute along with the adapter, keeping grid positions and list
	 * indexes in step.
	 */
	List<Item> arrayOfList;
	GridView listView;
	/**
	 * Feed address from the "textid" extra, passed as the sole parameter to each MyTask.
	 */
	String rssFeed;
	ImageView imgLogo ,about;
	Animation animTogether;
	TextView txts, txtload, txtnb;
	Dialog dialog;

	TextView tvtitle;
	
	private AdView adView;
	
	private final static PendingIntent pendingIntent = null;
/**
 * Passed to NotificationManager.cancel in onBackPressed.
 */
private static final int NOTIFY_ME_ID = 0;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2song);
	    
		
	
		// Receiving the Data
		rssFeed = getIntent().getExtras().getString("textid");

		imgLogo = findViewById(R.id.imgLogo1) ;
		animTogether = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.ltogether);
		animTogether.setAnimationListener(this);

		txts = findViewById(R.id.txts111);
		txtload = findViewById(R.id.txtload);
		// createFromAsset throws if fonts/vv.ttf is absent from the assets.
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/vv.ttf");
        txts.setTypeface(tf);
        // Selection lets a marquee-ellipsized TextView scroll.
        txts.setSelected(true);
		
		listView = findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		
	
		// / ------- Download news only if network is available ---------//
				if (Utils.isNetworkAvailable(Class_movie.this)) {
					// Each fetch needs a new MyTask, since an AsyncTask can run only once.
					new MyTask().execute(rssFeed);
				} else {
				   offline();
				}

			}


		@Override
		public void onItemClick(AdapterView<?> parent, View view,
	            int position, long id) {
			
			

			// Taps only arrive after the adapter built from this list is set, so position is in
			// range.
			Item product = arrayOfList.get(position);
			// The id is stored in txts and read back for every check, so the branch depends on
			// that text.
			txts.setText(product.getId());
			
			Intent intent;
			
			// Independent ifs with distinct literals, so at most one fires; "Khmer TV" or "Video"
			// opens cViewTV with only the pubdate.
			if(txts.getText().toString().equals("Khmer TV")){
			intent = new Intent(Class_movie.this, cViewTV.class);
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
		
			if(txts.getText().toString().equals("Video")){
				intent = new Intent(Class_movie.this, cViewTV.class);
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}

		
			// "Mp3", "5", "Khmer Radio" and "Khmer Song" each open Songlayout with url, title,
			// desc and textid extras.
			if(txts.getText().toString().equals("Mp3")){
			// Starting new intent
			intent = new Intent(Class_movie.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
		
			startActivity(intent);
			}
			
	
			if(txts.getText().toString().equals("5")){
			// Starting new intent
			intent = new Intent(Class_movie.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
		
			
			
			
			if(txts.getText().toString().equals("Khmer Radio")){
			// Starting new intent
			intent = new Intent(Class_movie.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			if(txts.getText().toString().equals("Khmer Song")){
			// Starting new intent
			intent = new Intent(Class_movie.this,Songlayout.class);

		
			intent.putExtra("url", product.getLink());
			intent.putExtra("title", product.getTitle());
			intent.putExtra("desc", product.getDesc());
			intent.putExtra("textid", product.getPubdate());
			startActivity(intent);
			}
			
			
			// "74" is matched as a literal string and is the only route to Class_movie.
			if(txts.getText().toString().equals("74")){
				// Starting new intent
				intent = new Intent(Class_movie.this,Class_movie.class);

			
				intent.putExtra("url", product.getLink());
				intent.putExtra("title", product.getTitle());
				intent.putExtra("desc", product.getDesc());
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}
			
			
			
			// "Class" hands off to Class_3 with the same four extras.
			if(txts.getText().toString().equals("Class")){
				// Starting new intent
				intent = new Intent(Class_movie.this,Class_3.class);

			
				intent.putExtra("url", product.getLink());
				intent.putExtra("title", product.getTitle());
				intent.putExtra("desc", product.getDesc());
				intent.putExtra("textid", product.getPubdate());
				startActivity(intent);
				}
			
			if(txts.getText().toString().equals("Ut play")){
			
				 // Starting new intent
		        intent = new Intent(Class_movie.this,yt_class.class);

				intent.putExtra("textid", product.getPubdate());
			    startActivity(intent);
			}
			
			
			
		
			
			
			// Locking the clicked item
			((GridView) parent).setItemChecked(position, true);

		}
		
	
		// // --------- Set adapter to ListView -------------//
		public void setAdapterToListview() {
			// uses vol2row_movie.xml for rows
			NewsRowAdapter3 adapter = new NewsRowAdapter3(Class_movie.this,
					R.layout.vol2row_movie, arrayOfList);
			// Replaces any previous adapter; called only once arrayOfList holds the parsed result.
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
		  // Back on the UI thread, ends the logo animation and hides the logo and loading text
		  // before the grid fills.
		  imgLogo.clearAnimation();
		  imgLogo .setVisibility(View.INVISIBLE);
		  txtload.setVisibility(View.INVISIBLE);
			arrayOfList = result;
			setAdapterToListview();

		}

	}

	///////////// Offline 
	
	public void offline() {
		
		
		 // Reached after Utils.isNetworkAvailable reported no network; the alert shows only if
		 // isOnline also finds none.
		 if (!isOnline()) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        // Not cancelable, so OK is the only way out; its handler does nothing beyond the
		        // default dismiss.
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
	    // A null NetworkInfo means no active network; connecting counts as online.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	public void showToast(String msg) {
	}
	
	
	
	public void refresh(){
		
// Same choice as the end of onCreate; a new task reruns the animation and swaps the adapter.
if (Utils.isNetworkAvailable(Class_movie.this)) {
			
			new MyTask().execute(rssFeed);
		} else {
		   offline();
		}
	}
	
	@Override
	public void onBackPressed() {
		
		
		super.onBackPressed();
		 // After the default back handling, clears the notification with NOTIFY_ME_ID.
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
	 * Takes a View so it can serve as a click handler; delegates to refresh.
	 */
	public void ref(View view) {
		refresh();
	}

	
	


	  @Override
	  public void onResume() {
	    super.onResume();
	  }
	 
	  @Override
	  public void onPause() {
	    super.onPause();
	  }
	 
	 
	  
	  
	  
	  public void backto(View view) {
			// Calls the superclass onBackPressed directly, so the override's notification cancel
			// does not run.
			super.onBackPressed();
			
		}
	  
}
