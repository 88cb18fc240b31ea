/*
 * Drives a memory boost screen. The view-building method Z inflates the layout, reads preferences,
 * sets up the interstitialAd object and calls startBoostAnimation. That method counts a megabyte
 * figure upward on a timer until the arc fill finishes, then shows available memory or the saved
 * post-boost value. Tapping the button while the "booster" preference is "1" runs
 * startOptimizeAnimation, stores "booster" as "0" and schedules a one-shot broadcast to
 * Alaram_Booster. The optimize sweep kills background processes of non-system apps and saves the
 * shown figure under "value". Memory figures come from /proc/meminfo and ActivityManager, while
 * percentages, reclaimed megabytes and process counts come from Random.
 */
package zentalio.booster;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.g;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.b.i;
import com.zentalio.cleanup.R;

import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zentalio.Alaram_Booster;
import zentalio.MainActivity;

public class PhoneBoosterFragment extends g {
    DecoView decoView;
    View rootView;
    TextView scanningText, centerText, totalRamText, usedRamText, appsUsedText, appsFreedText, processesText, topText, bottomText, ramPercentText;
    LinearLayout scanLayout, optimizeLayout;
    TimerTask scanTask = null;
    TimerTask updateTask = null;
    /**
     * Static, so it can be reached without an instance of the class, and each call to Z replaces
     * it with the button of the newest view.
     */
    public static ImageView optimizeButton;
    /**
     * reclaimedMb is drawn as 30 to 129 when the optimize sweep ends and stays 0 until then;
     * processCount is drawn as 15 to 64 in startBoostAnimation.
     */
    int reclaimedMb, processCount;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private com.google.android.gms.ads.g interstitialAd;
    /**
     * Never reset, so a second boost animation on the same instance keeps counting from where the
     * last one stopped.
     */
    int progressCounter = 0;

    /**
     * Built once and reused for every b(adRequest) call below, including the retry from the error
     * callback.
     */
    private com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a().d();

    @Override
    public View Z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.phone_booster, container, false);
        decoView = (DecoView) rootView.findViewById(R.id.dynamicArcView2);
        scanningText = (TextView) rootView.findViewById(R.id.scanning);
        scanLayout = (LinearLayout) rootView.findViewById(R.id.scanlay);
        optimizeLayout = (LinearLayout) rootView.findViewById(R.id.optimizelay);
        optimizeButton = (ImageView) rootView.findViewById(R.id.optbutton);
        centerText = (TextView) rootView.findViewById(R.id.centree);
        totalRamText = (TextView) rootView.findViewById(R.id.totalram);
        usedRamText = (TextView) rootView.findViewById(R.id.usedram);
        appsFreedText = (TextView) rootView.findViewById(R.id.appsfreed);
        appsUsedText = (TextView) rootView.findViewById(R.id.appsused);
        processesText = (TextView) rootView.findViewById(R.id.processes);
        topText = (TextView) rootView.findViewById(R.id.top);
        bottomText = (TextView) rootView.findViewById(R.id.bottom);
        ramPercentText = (TextView) rootView.findViewById(R.id.ramperct);


        // Holds two string keys: "booster" is "1" by default and "0" after an optimize tap, and
        // "value" keeps the megabyte text shown after the sweep.
        prefs = g().getSharedPreferences("techapps85", Context.MODE_PRIVATE);


        //Set Up Ads!!
        interstitialAd = new com.google.android.gms.ads.g(g());
        interstitialAd.d(C(R.string.interstitial));
        interstitialAd.b(adRequest);
        // Of the overridden callbacks, only g(int) adds work beyond its super call: it passes
        // adRequest to b again.
        interstitialAd.c(new com.google.android.gms.ads.a() {
            @Override
            public void b() {
                super.b();
            }

            @Override
            public void f() {
                super.f();
            }

            @Override
            public void g(int errorCode) {
                super.g(errorCode);
                interstitialAd.b(adRequest);
            }

            @Override
            public void j() {
                super.j();
            }

            @Override
            public void k() {
                super.k();
            }
        });

        try {
            MainActivity.titleText.setText("SMART CLEANER");
            Random rn = new Random();
            int range = 100 - 40;
            // nextInt(60) yields 0 to 59, so the shown percent falls between 40 and 99.
            int randPerct = rn.nextInt(range) + 40;
            ramPercentText.setText(randPerct + "%");
            // Clearing the background and image first means the optimize drawable is set on a
            // blank button whatever a previous view left on the shared static field.
            optimizeButton.setBackgroundResource(0);
            optimizeButton.setImageResource(0);
            optimizeButton.setImageResource(R.drawable.optimize);
            // After an earlier tap, this shows the optimized image and the saved figure. The boost
            // timer started just below overwrites centerText every 30 ms, and its fill listener
            // puts the saved figure back.
            if (prefs.getString("booster", "1").equals("0")) {
                optimizeButton.setImageResource(0);
                optimizeButton.setImageResource(R.drawable.optimized);
                centerText.setText(prefs.getString("value", "50MB"));
            }

            startBoostAnimation();
            optimizeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The gate is only the stored string, so once it is "0" every later tap shows
                    // the toast, because nothing in this class writes "1" back.
                    if (prefs.getString("booster", "1").equals("1")) {
                        startOptimizeAnimation();
                        if (interstitialAd.a()) {
                            interstitialAd.g();
                        } else {
                            Log.d("TAG", "The ad was shown.");
                        }
                        // The listener passed here calls b(adRequest) and startOptimizeAnimation
                        // from its f() callback, so the sweep may be started a second time after
                        // the one above.
                        interstitialAd.c(new com.google.android.gms.ads.a() {
                            @Override
                            public void f() {
                                interstitialAd.b(adRequest);
                                super.f();
                                startOptimizeAnimation();
                            }
                        });


                        //Save Preferences
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("booster", "0");
                        // commit writes synchronously, so "0" is stored before the alarm is
                        // scheduled and before any later tap reads it.
                        prefsEditor.commit();
                        Intent alarmIntent = new Intent(g(), Alaram_Booster.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(g(), 0, alarmIntent, PendingIntent.FLAG_ONE_SHOT);
                        AlarmManager alarmManager = (AlarmManager) g().getSystemService(Context.ALARM_SERVICE);
                        // 1000 * 100 is 100,000 ms, so the wake-up broadcast fires 100 seconds
                        // after the tap; FLAG_ONE_SHOT lets the PendingIntent be used once.
                        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 100, pendingIntent);


                    } else {
                        Toast.makeText(g(), "PHONE ALREADY OPTIMIZED", Toast.LENGTH_SHORT).show();
                    }


                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }


    @Override
    public void f1(boolean isVisibleToUser) {
        super.f1(isVisibleToUser);
        // The title is shared through MainActivity's static titleText, so it is set again each
        // time this page becomes visible.
        if (isVisibleToUser) {
            MainActivity.titleText.setText("SMART CLEANER");
        } else {
            Log.e("Smart Cleaner", "Smart Cleaner");
        }
    }

    /**
     * Reads the first line of /proc/meminfo, where the kernel reports total memory in kB, and
     * formats it with the largest unit whose value exceeds 1. For example, 3,900,000 kB gives 3.72
     * GB, while exactly 1,048,576 kB gives 1024 MB because the tests are strict.
     */
    public String getTotalMemoryText() {
        String ramSize = "";

        DecimalFormat df = new DecimalFormat("#.##");
        RandomAccessFile reader = null;
        String load = null;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();
        } catch (Exception e) {
        }

        try {
            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            // If opening or reading failed, load is null and this throws. The outer catch then
            // returns the empty string, which is also what happens when no digits are found and
            // parseDouble rejects "".
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            double totRam = Double.parseDouble(value);
            double mb = totRam / 1024.0;
            double gb = totRam / 1048576.0;
            double tb = totRam / 1073741824.0;
            if (tb > 1) {
                ramSize = df.format(tb).concat(" TB");
            } else if (gb > 1) {
                ramSize = df.format(gb).concat(" GB");
            } else if (mb > 1) {
                ramSize = df.format(mb).concat(" MB");
            } else {
                ramSize = df.format(totRam).concat(" KB");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ramSize;
    }

    /**
     * Returns available memory in whole megabytes by integer division of bytes: 1,610,612,736
     * bytes gives 1536. If the query throws, the fallback of 200 is returned.
     */
    public long getAvailableMemoryMb() {
        long availableRam = 200;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) g().getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            availableRam = memoryInfo.availMem / 1048576L;
        } catch (Exception e) {
        }
        return availableRam;
    }

    /**
     * Walks every installed application and asks ActivityManager to kill the background processes
     * of each one that is neither a system app nor this app's own package.
     */
    public void killBackgroundApps() {

        final PackageManager pm = g().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager activityManager = (ActivityManager) g().getSystemService(Context.ACTIVITY_SERVICE);
        String myPackage = g().getApplicationContext().getPackageName();
        for (ApplicationInfo packageInfo : packages) {
            // Skips every system app.
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) continue;
            if (packageInfo.packageName.equals(myPackage)) continue;
            activityManager.killBackgroundProcesses(packageInfo.packageName);
        }
    }


    /**
     * Runs the optimize sweep. It spins the circular lines once over 5 seconds, builds three arc
     * series the same way startBoostAnimation does, and queues a show event and a fill event with
     * text listeners. It also slides the waves image 1000 px across over 5 seconds, and that
     * animation's listener kills background apps and fills in the result figures.
     */
    public void startOptimizeAnimation() {

        RotateAnimation rotateRight = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateRight.setDuration(5000);
        rotateRight.setInterpolator(new LinearInterpolator());
        ImageView circularLines = (ImageView) rootView.findViewById(R.id.circularlines);
        circularLines.startAnimation(rotateRight);

        i.b_2 glowBuilder = new i.b_2(Color.argb(50, 200, 118, 218));
        glowBuilder.x(0, 100, 0);
        glowBuilder.v(new AccelerateInterpolator());
        decoView.c(glowBuilder.t());

        i.b_2 backBuilder = new i.b_2(Color.parseColor("#021d26"));
        backBuilder.x(0, 100, 100);
        backBuilder.u(false);
        backBuilder.w(32f);
        decoView.c(backBuilder.t());

        i.b_2 seriesOneBuilder = new i.b_2(Color.parseColor("#FFFFFF"));
        seriesOneBuilder.x(0, 100, 0);
        seriesOneBuilder.w(32f);
        final i seriesOne = seriesOneBuilder.t();
        // The index returned for seriesOne is the one handed to fillEvent.r, tying the fill event
        // to this white series.
        int series1Index = decoView.c(seriesOne);

        com.hookedonplay.decoviewlib.c.a.b_2 showEvent = new com.hookedonplay.decoviewlib.c.a.b_2(com.hookedonplay.decoviewlib.c.a.c_2.EVENT_SHOW, true);
        showEvent.p(500);
        showEvent.q(2000);
        showEvent.s(
                new com.hookedonplay.decoviewlib.c.a.d_2() {
                    @Override
                    public void a(com.hookedonplay.decoviewlib.c.a event) {


                        bottomText.setText("");
                        topText.setText("");
                        centerText.setText("OPTIMIZING...");
                    }

                    @Override
                    public void b(com.hookedonplay.decoviewlib.c.a event) {

                    }
                });
        decoView.b(showEvent.o());

        com.hookedonplay.decoviewlib.c.a.b_2 fillEvent = new com.hookedonplay.decoviewlib.c.a.b_2(25f);
        fillEvent.r(series1Index);
        fillEvent.p(4000);
        fillEvent.s(new com.hookedonplay.decoviewlib.c.a.d_2() {
            @Override
            public void a(com.hookedonplay.decoviewlib.c.a event) {
                bottomText.setText("");
                topText.setText("");
                centerText.setText("OPTIMIZING...");

            }

            @Override
            public void b(com.hookedonplay.decoviewlib.c.a event) {
                bottomText.setText("Found");
                topText.setText("Storage");
                Random rn = new Random();
                int Low = 20;
                int High = 60;

                // nextInt(40) + 20 gives a percent between 20 and 59.
                int Result = rn.nextInt(High - Low) + Low;
                ramPercentText.setText(Result + "%");


            }
        });
        decoView.b(fillEvent.o());


        final ImageView scanningLine = (ImageView) rootView.findViewById(R.id.waves);
        TranslateAnimation linearMove = new TranslateAnimation(0, 1000, 0, 0); //xfrom,xto
        linearMove.setDuration(5000);
        linearMove.setRepeatCount(0);
        linearMove.setInterpolator(new LinearInterpolator());
        // setFillAfter keeps the waves image at its end position once the translation finishes.
        linearMove.setFillAfter(true);
        scanningLine.startAnimation(linearMove);

        linearMove.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Swaps the scan layout in for the optimize layout while the sweep runs;
                // onAnimationEnd swaps them back.
                scanLayout.setVisibility(View.VISIBLE);
                optimizeLayout.setVisibility(View.GONE);

                scanningText.setText("SCANNING...");
                killBackgroundApps();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scanLayout.setVisibility(View.GONE);
                optimizeLayout.setVisibility(View.VISIBLE);
                optimizeButton.setImageResource(R.drawable.optimized);
                Random rand = new Random();
                // For example, with 1536 MB available and reclaimedMb drawn as 80, centerText and
                // the saved "value" both become "1456 MB". Each getAvailableMemoryMb call queries
                // afresh, so the figures below can differ slightly.
                reclaimedMb = rand.nextInt(130 - 30) + 30;
                // 5 to 14 killed against processCount's 15 to 64 keeps the shown process count at
                // 1 or more.
                int processesKilled = new Random().nextInt(15 - 5) + 5;
                centerText.setText(getAvailableMemoryMb() - reclaimedMb + " MB");
                prefsEditor = prefs.edit();
                prefsEditor.putString("value", getAvailableMemoryMb() - reclaimedMb + " MB");
                prefsEditor.commit();
                Log.e("used mem", getAvailableMemoryMb() + " MB");
                Log.e("used mem", getTotalMemoryText());
                totalRamText.setText(getTotalMemoryText());
                usedRamText.setText((getAvailableMemoryMb() - reclaimedMb) + " MB" + "/ ");
                appsFreedText.setText(getTotalMemoryText());
                // Math.abs keeps the text non-negative when available memory is below reclaimedMb
                // plus 30: 100 - 120 - 30 = -50 is shown as "50 MB/ ".
                appsUsedText.setText((Math.abs(getAvailableMemoryMb() - reclaimedMb - 30)) + " MB" + "/ ");
                processesText.setText("" + (processCount - processesKilled));
            }
        });


    }

    /**
     * Starts a 30 ms timer that counts centerText upward, and queues a show event and a fill event
     * whose target is drawn from 30 to 89. When the fill listener's b callback runs, it stops the
     * counter and shows real or saved memory. It then fills the summary texts and draws
     * processCount, which startOptimizeAnimation later reduces.
     */
    public void startBoostAnimation() {
        final Timer scanTimer = new Timer();
        scanTimer.schedule(scanTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // TimerTask runs on the timer's own thread, so the text change is posted
                    // through runOnUiThread; any exception is printed and the timer keeps ticking.
                    g().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressCounter++;
                            centerText.setText(progressCounter + "MB");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 30, 30);

        Random rand = new Random();
        int fillTarget = rand.nextInt(90 - 30) + 30;


        i.b_2 glowBuilder = new i.b_2(Color.argb(100, 50, 120, 116));
        glowBuilder.x(0, 100, 0);
        glowBuilder.v(new AccelerateInterpolator());
        decoView.c(glowBuilder.t());

        i.b_2 backBuilder = new i.b_2(Color.parseColor("#000000"));
        backBuilder.x(0, 100, 100);
        backBuilder.u(false);
        backBuilder.w(32f);
        decoView.c(backBuilder.t());

        i.b_2 seriesOneBuilder = new i.b_2(Color.parseColor("#FFFFFF"));
        seriesOneBuilder.x(0, 100, 0);
        seriesOneBuilder.w(32f);
        final i seriesOne = seriesOneBuilder.t();
        int series1Index = decoView.c(seriesOne);

        com.hookedonplay.decoviewlib.c.a.b_2 showEvent = new com.hookedonplay.decoviewlib.c.a.b_2(com.hookedonplay.decoviewlib.c.a.c_2.EVENT_SHOW, true);
        showEvent.p(0);
        showEvent.q(600);
        decoView.b(showEvent.o());

        com.hookedonplay.decoviewlib.c.a.b_2 fillEvent = new com.hookedonplay.decoviewlib.c.a.b_2(fillTarget);
        fillEvent.r(series1Index);
        fillEvent.p(2000);
        fillEvent.s(new com.hookedonplay.decoviewlib.c.a.d_2() {
            @Override
            public void a(com.hookedonplay.decoviewlib.c.a event) {
            }

            @Override
            public void b(com.hookedonplay.decoviewlib.c.a event) {
                // Cancelling the timer, its task and purging stops the counter before the final
                // figure is written, so a late tick cannot overwrite it.
                scanTimer.cancel();
                scanTask.cancel();
                scanTimer.purge();
                centerText.setText(getAvailableMemoryMb() + " MB");
                // After an optimize tap, the saved figure replaces the live reading.
                if (prefs.getString("booster", "1").equals("0")) {
                    centerText.setText(prefs.getString("value", "50MB"));
                }

                // updateTimer refreshes the text once more 100 ms later. Each posted run cancels
                // the timer, so ticks stop after the first run, though a tick already queued may
                // post one more refresh.
                Timer updateTimer = new Timer();
                try {
                    updateTask = new TimerTask() {
                        @Override
                        public void run() {

                            try {
                                g().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        centerText.setText(getAvailableMemoryMb() + " MB");
                                        if (prefs.getString("booster", "1").equals("0")) {
                                            centerText.setText(prefs.getString("value", "50MB"));
                                        }
                                        updateTimer.cancel();
                                        updateTask.cancel();
                                        updateTimer.purge();
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    };
                } catch (Exception e) {
                    e.printStackTrace();
                }

                updateTimer.schedule(updateTask, 100, 100);

            }

        });
        decoView.b(fillEvent.o());

        Log.e("used mem", getAvailableMemoryMb() + " MB");
        Log.e("used mem", getTotalMemoryText());
        totalRamText.setText(getTotalMemoryText());
        usedRamText.setText(getAvailableMemoryMb() + " MB" + "/ ");
        appsFreedText.setText(getTotalMemoryText());
        // reclaimedMb is still 0 here unless an earlier sweep on this instance set it, so with
        // 1536 MB available this shows "1506 MB/ ".
        appsUsedText.setText((getAvailableMemoryMb() - reclaimedMb - 30) + " MB" + "/ ");
        Random rand_process = new Random();
        // nextInt(50) + 15 gives a count from 15 to 64.
        processCount = rand_process.nextInt(65 - 15) + 15;
        processesText.setText("" + processCount);

    }

}
