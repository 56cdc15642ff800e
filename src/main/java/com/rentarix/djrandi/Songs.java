/*
 * Lists the eight song titles and opens PlaySong for the tapped row, passing the zero-based row
 * index as the string extra "position" and finishing itself. Back and the end menu item start a
 * new Home and finish, because Home finished itself when it opened this screen. The title order
 * here has to match the arrays and asset names in PlaySong.
 */
package com.rentarix.djrandi;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Songs extends Activity {
    private ListView songView;
 
    @Override    
    protected void onCreate(Bundle savedInstanceState) {    
        super.onCreate(savedInstanceState);
		setTitle("Songs");
		ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        
		setContentView(R.layout.songs);
        
        songView = (ListView) findViewById(R.id.song_button);
        songView.setSelector(R.drawable.list_selector);

		// Order matters: the row index picks the asset, lyric and author in PlaySong, so
		// reordering these titles without PlaySong plays the wrong track.
		String[] listContent = new String[]{
				"PERSEMBAHKAN CINTA",	//0
				"J.G.A (Jangan ganggu aku)",	//1
				"KEMBALI PADAMU",	//2
				"KAU DAN CINTAMU",	//3
				"JALANI SENDIRI",	//4
				"SEMUA",	//5
				"PESTAPHORIA",	//6
				"PERSEMBAHKAN CINTA (POP VERSION)"	//7
		};
		//Adapter                        
 
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
        			this,
				 R.layout.list, 
				 R.id.Itemname, 
				 listContent
			);

		//now attach the adapter with listview
		songView.setAdapter(adapter);
        //code for click event
		songView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				Intent intent = new Intent(getApplicationContext(), PlaySong.class);
				// Sent as a string because PlaySong reads it with getStringExtra and
				// Integer.parseInt; for example, the third row sends "2", which plays lib2.so.
				intent.putExtra("position",String.valueOf(position));
        		startActivity(intent);
        		// The list leaves the back stack; PlaySong's close method starts a new Songs to
        		// come back here.
        		finish();				
		    }
		});		
	}
	@Override
	public void onBackPressed() {
		close();		
	}
	public void close(){
        // Home finished itself when it opened this screen, so a new Home is started instead of
        // returning to one.
        Intent intent = new Intent(getApplicationContext(), Home.class);
		startActivity(intent);
		finish();
	}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch(id){
        case R.id.action_end:
    		close();
        	break;

        }
        return super.onOptionsItemSelected(item);
    }
}
