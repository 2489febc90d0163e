/*
 * Shows the about screen from the about_item layout, titled with the about menu string, and when
 * its update button is tapped it builds an UpdateManager bound to this activity and asks it to
 * check for an update.
 */
package com.gallelor.ht;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.gallelor.update.UpdateManager;

public class AboutActivity extends AppCompatActivity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);		
		setTitle(getString(R.string.menu_about));
		setContentView(R.layout.about_item);
		Button updateBtn = (Button)this.findViewById(R.id.btnUpdateSoft);
		updateBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
		        UpdateManager manager = new UpdateManager(AboutActivity.this);
		        manager.checkUpdate();
			}			
		});
	}
}
