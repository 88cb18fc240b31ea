/*
 * Shows a junk-cleaning screen whose cache, temp, residue and system sizes are random numbers
 * rather than measured values, or a cleaned screen, chosen by the "junk" string in the
 * "techapps85" preferences ("1" means junk is shown). Z builds the view, fills it for the current
 * flag and stores the random total in totalJunk, which the button's click listener later reads. A
 * click while the flag is "1" starts Sacnning_Junk with that total, then after two seconds
 * switches the view to the cleaned look, writes "0" and schedules a one-shot Alaram_Junk broadcast
 * ten minutes ahead. f1 sets MainActivity's shared title when visibility turns on.
 */
package zentalio.booster;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.g;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import com.zentalio.cleanup.R;

import zentalio.Alaram_Junk;
import zentalio.MainActivity;
import zentalio.Sacnning_Junk;

public class JunkCleanerFragment extends g {
    /**
     * The clean button of this fragment's view.
     */
    public ImageView cleanButton;
    View rootView;
    ImageView brushImage, cacheIcon, tempIcon, residueIcon, systemIcon;
    TextView mainText, tempText, residueText, systemText, cacheText;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Sum of the four random sizes from the last Z run that saw the flag as "1"; it stays 0 if no
     * such run happened.
     */
    int totalJunk;

    @Override
    public View Z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.junk_cleaner, viewGroup, false);

        brushImage = (ImageView) rootView.findViewById(R.id.mainbrush);
        cleanButton = (ImageView) rootView.findViewById(R.id.mainbutton);
        cacheIcon = (ImageView) rootView.findViewById(R.id.cache);
        tempIcon = (ImageView) rootView.findViewById(R.id.temp);
        residueIcon = (ImageView) rootView.findViewById(R.id.residue);
        systemIcon = (ImageView) rootView.findViewById(R.id.system);

        mainText = (TextView) rootView.findViewById(R.id.maintext);
        cacheText = (TextView) rootView.findViewById(R.id.cachetext);
        tempText = (TextView) rootView.findViewById(R.id.temptext);
        residueText = (TextView) rootView.findViewById(R.id.residuetext);
        systemText = (TextView) rootView.findViewById(R.id.systemtext);

        try {

            // prefs must be set here before the click listener runs, because the listener reads
            // the flag through it.
            prefs = g().getSharedPreferences("techapps85", Context.MODE_PRIVATE);
            // A missing key defaults to "1", so a first run with nothing stored shows the junk
            // state.
            String junkFlag = prefs.getString("junk", "1");
            if (junkFlag.equals("1")) {
                //code for randomizing
                brushImage.setImageResource(R.drawable.junk_red);
                cleanButton.setImageResource(R.drawable.clean);

                cacheIcon.setImageResource(R.drawable.cache);
                tempIcon.setImageResource(R.drawable.temp);
                residueIcon.setImageResource(R.drawable.res);
                systemIcon.setImageResource(R.drawable.sys);


                //below code, will randomize the files number from the set limit
                Random randomGenerator;

                //Limiting cache values 5 to 24 MB
                randomGenerator = new Random();
                int cacheMb = randomGenerator.nextInt(20);
                cacheMb += 5;

                //limiting temp file values between 10 and 24 MB
                randomGenerator = new Random();
                int tempMb = randomGenerator.nextInt(15);
                tempMb += 10;

                //limiting residue file values between 15 and 44 MB
                randomGenerator = new Random();
                int residueMb = randomGenerator.nextInt(30);
                residueMb += 15;

                //limiting system file values between 10 and 34 MB
                randomGenerator = new Random();
                int systemMb = randomGenerator.nextInt(25);
                systemMb += 10;

                // With cacheMb 12, tempMb 17, residueMb 30 and systemMb 20 the total is 79 and the
                // main text reads "79 MB"; the total always falls between 40 and 126.
                totalJunk = cacheMb + tempMb + residueMb + systemMb;

                mainText.setText(totalJunk + " MB");
                // Black text goes with the junk look and white text with the cleaned look, so each
                // branch sets all five colours.
                mainText.setTextColor(Color.parseColor("#000000"));

                cacheText.setText(cacheMb + " MB");
                cacheText.setTextColor(Color.parseColor("#000000"));

                tempText.setText(tempMb + " MB");
                tempText.setTextColor(Color.parseColor("#000000"));

                residueText.setText(residueMb + " MB");
                residueText.setTextColor(Color.parseColor("#000000"));

                systemText.setText(systemMb + " MB");
                systemText.setTextColor(Color.parseColor("#000000"));


            } else {

                // This cleaned look is repeated in the delayed runnable below, and the two copies
                // must be changed together to keep the screen the same after a restart.
                brushImage.setImageResource(R.drawable.junk_blue);
                cleanButton.setImageResource(R.drawable.cleaned);

                cacheIcon.setImageResource(R.drawable.cache2);
                tempIcon.setImageResource(R.drawable.temp2);
                residueIcon.setImageResource(R.drawable.res2);
                systemIcon.setImageResource(R.drawable.sys2);

                mainText.setText("CRYSTAL CLEAR");
                mainText.setTextColor(Color.parseColor("#FFFFFF"));

                cacheText.setText("0 MB");
                cacheText.setTextColor(Color.parseColor("#FFFFFF"));

                tempText.setText("0 MB");
                tempText.setTextColor(Color.parseColor("#FFFFFF"));

                residueText.setText("0 MB");
                residueText.setTextColor(Color.parseColor("#FFFFFF"));

                systemText.setText("0 MB");
                systemText.setTextColor(Color.parseColor("#FFFFFF"));

            }

            cleanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The flag is read again on each click rather than trusting the state seen in
                    // Z, so a press after cleaning only shows the toast.
                    String check = prefs.getString("junk", "1");
                    if(check.equals("1")) {

                        Intent scanIntent = new Intent(g(), Sacnning_Junk.class);
                        // The total is sent as a string, for example "79", not as an int extra.
                        scanIntent.putExtra("junk","" + totalJunk);
                        g1(scanIntent);

                        // The handler is bound to the main looper, so the view updates in run
                        // happen on the UI thread two seconds after the scan screen starts.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                try {
                                    brushImage.setImageResource(R.drawable.junk_blue);
                                    cleanButton.setImageResource(R.drawable.cleaned);

                                    cacheIcon.setImageResource(R.drawable.cache2);
                                    tempIcon.setImageResource(R.drawable.temp2);
                                    residueIcon.setImageResource(R.drawable.res2);
                                    systemIcon.setImageResource(R.drawable.sys2);

                                    mainText.setText("CRYSTAL CLEAR");
                                    mainText.setTextColor(Color.parseColor("#FFFFFF"));

                                    cacheText.setText("0 MB");
                                    cacheText.setTextColor(Color.parseColor("#FFFFFF"));

                                    tempText.setText("0 MB");
                                    tempText.setTextColor(Color.parseColor("#FFFFFF"));

                                    residueText.setText("0 MB");
                                    residueText.setTextColor(Color.parseColor("#FFFFFF"));

                                    systemText.setText("0 MB");
                                    systemText.setTextColor(Color.parseColor("#FFFFFF"));

                                    // commit writes the "0" flag synchronously, so a Z run after
                                    // this shows the cleaned state.
                                    prefsEditor = prefs.edit();
                                    prefsEditor.putString("junk", "0");
                                    prefsEditor.commit();

                                    Intent intent = new Intent(g(), Alaram_Junk.class);
                                    // Request code 0 with FLAG_ONE_SHOT gives a pending intent
                                    // that can be sent only once.
                                    PendingIntent pendingIntent = PendingIntent.getBroadcast(g(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
                                    AlarmManager alarmManager = (AlarmManager) g().getSystemService(Context.ALARM_SERVICE);
                                    // 10 * 60000 ms is 600000 ms, ten minutes after now in
                                    // wall-clock time, and RTC_WAKEUP lets the alarm wake the
                                    // device.
                                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (10 * 60000), pendingIntent);


                                }catch(Exception e){
                                    // A failure here is only printed, so the view, the flag and
                                    // the alarm may be left partly updated.
                                    e.printStackTrace();
                                }
                            }
                        }, 2000);
                    }
                    else{
                        Toast.makeText(g(), "No Junk Files", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            // Any exception during setup is printed and the view is still returned, possibly
            // without images, texts or the click listener set.
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void f1(boolean isVisibleToUser) {
        // The superclass call comes first, before the title is changed.
        super.f1(isVisibleToUser);

       if (isVisibleToUser) {
            // Sets the shared title in MainActivity when this page becomes visible;
            // MainActivity.titleText must already exist at that time.
            MainActivity.titleText.setText("JUNKS CLEANER");
        } else {
            // Becoming hidden only writes an empty debug log line; the title is left as it was.
            Log.d("TAG","");
        }

    }

}
