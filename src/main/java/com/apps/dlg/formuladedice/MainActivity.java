/*
 * Lets the user roll one of seven coloured dice, each with its own inclusive number range, and
 * shows the result in a matching text view. Each roll method checks that the clicked view is its
 * own button. All but rollBlack then blank every result view through clearTextViews. Each then
 * starts a fresh one-second CountDownTimer, whose onTick draws a spinning /, -, \, | character in
 * the target view and whose onFinish replaces it with a random number. Timers are local and never
 * cancelled, so rolls started close together run side by side and each writes only to its own
 * view.
 */
package com.apps.dlg.formuladedice;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Inflates activity_main and makes its toolbar the action bar that hosts the options menu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Returning true lets the items inflated from menu_main be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * The toast is shown for any selected item, not only action_settings. The return value reports
     * action_settings as handled and passes every other id on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Toast toast = Toast.makeText(getApplicationContext(), "No Settings Available At This Time", Toast.LENGTH_LONG);
        toast.show();
        return id == R.id.action_settings || super.onOptionsItemSelected(item);
    }

    /**
     * Blanks all seven result views, including the one about to be rolled; that view is rewritten
     * by its timer's next tick. Views are looked up by id on every call rather than cached in
     * fields.
     */
    public void clearTextViews() {
        TextView tvBlack = (TextView) findViewById(R.id.textViewBlack);
        tvBlack.setText("");
        TextView tvYellow = (TextView) findViewById(R.id.textViewYellow);
        tvYellow.setText("");
        TextView tvOrange = (TextView) findViewById(R.id.textViewOrange);
        tvOrange.setText("");
        TextView tvRed = (TextView) findViewById(R.id.textViewRed);
        tvRed.setText("");
        TextView tvGreen = (TextView) findViewById(R.id.textViewGreen);
        tvGreen.setText("");
        TextView tvPurple = (TextView) findViewById(R.id.textViewPurple);
        tvPurple.setText("");
        TextView tvBlue = (TextView) findViewById(R.id.textViewBlue);
        tvBlue.setText("");
    }

    /**
     * Rolls 1 to 20 inclusive into textViewBlack. Unlike the other six roll methods, it does not
     * call clearTextViews first, so results already shown for other colours stay visible.
     */
    public void rollBlack(View v) {
        // The id check makes the method do nothing when it is invoked for any view other than
        // buttonBlack.
        if (v.getId() == R.id.buttonBlack) {

            // Counts down 1000 ms with a tick interval of 100 ms. A new timer is made per click,
            // so two quick presses start two timers writing the same view, and whichever finishes
            // last leaves its number.
            CountDownTimer cdtRollToss = new CountDownTimer(1000, 100) {
                // Per-timer settings; startNum and endNum are both inclusive bounds of the roll
                // until onFinish adjusts endNum.
                int viewId = R.id.textViewBlack;
                int startNum = 1;
                int endNum = 20;

                // timer is the milliseconds left until finish. Each 100 ms band picks the next
                // frame of a /, -, \, | spinner; for example 750 falls in 700 to 799 and shows a
                // backslash, and 150 falls in 100 to 199 and shows a slash. A value of 1000 or
                // more, or exactly 0, matches no band and blanks the view.
                public void onTick(long timer) {
                    String asciiArt;
                    if (timer < 1000 && timer > 899) {
                        asciiArt = "/";
                    } else if (timer < 900 && timer > 799) {
                        asciiArt = "-";
                    } else if (timer < 800 && timer > 699) {
                        asciiArt = "\\";
                    } else if (timer < 700 && timer > 599) {
                        asciiArt = "|";
                    } else if (timer < 600 && timer > 499) {
                        asciiArt = "/";
                    } else if (timer < 500 && timer > 399) {
                        asciiArt = "-";
                    } else if (timer < 400 && timer > 299) {
                        asciiArt = "\\";
                    } else if (timer < 300 && timer > 199) {
                        asciiArt = "|";
                    } else if (timer < 200 && timer > 99) {
                        asciiArt = "/";
                    } else if (timer < 100 && timer > 0) {
                        asciiArt = "-";
                    } else {
                        asciiArt = "";
                    }
                    // The target view is looked up again on every tick instead of being held by
                    // the timer.
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(asciiArt);
                }

                public void onFinish() {
                    // A new Random is created for every roll.
                    Random r = new Random();
                    // nextInt's bound is exclusive, so endNum is raised by one to make the upper
                    // value reachable. With 1 and 20, endNum becomes 21, nextInt(20) yields 0 to
                    // 19, and adding startNum gives 1 to 20. The field belongs to this one timer
                    // and onFinish runs once for it, so the increment does not pile up across
                    // rolls.
                    endNum = endNum + 1;
                    int resultInt = r.nextInt(endNum - startNum) + startNum;
                    String resultStr = Integer.toString(resultInt);
                    TextView placeHolder = (TextView) findViewById(viewId);
                    // The number replaces whatever spinner frame the last tick left.
                    placeHolder.setText(resultStr);
                }
            };
            cdtRollToss.start();
        }
    }

    /**
     * Rolls 1 or 2 into textViewYellow after blanking every result view.
     */
    public void rollYellow(View v) {
        if (v.getId() == R.id.buttonYellow) {
            clearTextViews();
            // Same timing and spinner as the other colours; only viewId and the two bounds differ
            // between the seven anonymous timers.
            CountDownTimer cdtRollToss = new CountDownTimer(1000, 100) {
                int viewId = R.id.textViewYellow;
                int startNum = 1;
                int endNum = 2;

                public void onTick(long timer) {
                    String asciiArt;
                    if (timer < 1000 && timer > 899) {
                        asciiArt = "/";
                    } else if (timer < 900 && timer > 799) {
                        asciiArt = "-";
                    } else if (timer < 800 && timer > 699) {
                        asciiArt = "\\";
                    } else if (timer < 700 && timer > 599) {
                        asciiArt = "|";
                    } else if (timer < 600 && timer > 499) {
                        asciiArt = "/";
                    } else if (timer < 500 && timer > 399) {
                        asciiArt = "-";
                    } else if (timer < 400 && timer > 299) {
                        asciiArt = "\\";
                    } else if (timer < 300 && timer > 199) {
                        asciiArt = "|";
                    } else if (timer < 200 && timer > 99) {
                        asciiArt = "/";
                    } else if (timer < 100 && timer > 0) {
                        asciiArt = "-";
                    } else {
                        asciiArt = "";
                    }
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(asciiArt);
                }

                public void onFinish() {
                    Random r = new Random();
                    // With bounds 1 and 2, endNum becomes 3, nextInt(2) gives 0 or 1, and adding 1
                    // gives 1 or 2.
                    endNum = endNum + 1;
                    int resultInt = r.nextInt(endNum - startNum) + startNum;
                    String resultStr = Integer.toString(resultInt);
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(resultStr);
                }
            };
            cdtRollToss.start();
        }
    }

    /**
     * Rolls 2 to 4 inclusive into textViewOrange after blanking every result view.
     */
    public void rollOrange(View v) {
        if (v.getId() == R.id.buttonOrange) {
            // Clearing runs before the timer starts, so any earlier roll of any colour disappears
            // as soon as this button is pressed.
            clearTextViews();
            CountDownTimer cdtRollToss = new CountDownTimer(1000, 100) {
                int viewId = R.id.textViewOrange;
                int startNum = 2;
                int endNum = 4;

                public void onTick(long timer) {
                    String asciiArt;
                    if (timer < 1000 && timer > 899) {
                        asciiArt = "/";
                    } else if (timer < 900 && timer > 799) {
                        asciiArt = "-";
                    } else if (timer < 800 && timer > 699) {
                        asciiArt = "\\";
                    } else if (timer < 700 && timer > 599) {
                        asciiArt = "|";
                    } else if (timer < 600 && timer > 499) {
                        asciiArt = "/";
                    } else if (timer < 500 && timer > 399) {
                        asciiArt = "-";
                    } else if (timer < 400 && timer > 299) {
                        asciiArt = "\\";
                    } else if (timer < 300 && timer > 199) {
                        asciiArt = "|";
                    } else if (timer < 200 && timer > 99) {
                        asciiArt = "/";
                    } else if (timer < 100 && timer > 0) {
                        asciiArt = "-";
                    } else {
                        asciiArt = "";
                    }
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(asciiArt);
                }

                public void onFinish() {
                    Random r = new Random();
                    // With bounds 2 and 4, endNum becomes 5, nextInt(3) gives 0 to 2, and adding 2
                    // gives 2, 3 or 4.
                    endNum = endNum + 1;
                    int resultInt = r.nextInt(endNum - startNum) + startNum;
                    String resultStr = Integer.toString(resultInt);
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(resultStr);
                }
            };
            cdtRollToss.start();
        }
    }

    /**
     * Rolls 4 to 8 inclusive into textViewRed after blanking every result view.
     */
    public void rollRed(View v) {
        if (v.getId() == R.id.buttonRed) {
            clearTextViews();
            CountDownTimer cdtRollToss = new CountDownTimer(1000, 100) {
                int viewId = R.id.textViewRed;
                int startNum = 4;
                int endNum = 8;

                // Maps the remaining milliseconds to the same ten-frame spinner as the other
                // colours.
                public void onTick(long timer) {
                    String asciiArt;
                    if (timer < 1000 && timer > 899) {
                        asciiArt = "/";
                    } else if (timer < 900 && timer > 799) {
                        asciiArt = "-";
                    } else if (timer < 800 && timer > 699) {
                        asciiArt = "\\";
                    } else if (timer < 700 && timer > 599) {
                        asciiArt = "|";
                    } else if (timer < 600 && timer > 499) {
                        asciiArt = "/";
                    } else if (timer < 500 && timer > 399) {
                        asciiArt = "-";
                    } else if (timer < 400 && timer > 299) {
                        asciiArt = "\\";
                    } else if (timer < 300 && timer > 199) {
                        asciiArt = "|";
                    } else if (timer < 200 && timer > 99) {
                        asciiArt = "/";
                    } else if (timer < 100 && timer > 0) {
                        asciiArt = "-";
                    } else {
                        asciiArt = "";
                    }
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(asciiArt);
                }

                public void onFinish() {
                    Random r = new Random();
                    // With bounds 4 and 8, endNum becomes 9, nextInt(5) gives 0 to 4, and adding 4
                    // gives 4 to 8.
                    endNum = endNum + 1;
                    int resultInt = r.nextInt(endNum - startNum) + startNum;
                    String resultStr = Integer.toString(resultInt);
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(resultStr);
                }
            };
            cdtRollToss.start();
        }
    }

    /**
     * Rolls 7 to 12 inclusive into textViewGreen after blanking every result view.
     */
    public void rollGreen(View v) {
        if (v.getId() == R.id.buttonGreen) {
            clearTextViews();
            // Clearing does not stop timers already running for other colours, so such a timer can
            // still write its own view after this clear.
            CountDownTimer cdtRollToss = new CountDownTimer(1000, 100) {
                int viewId = R.id.textViewGreen;
                int startNum = 7;
                int endNum = 12;

                public void onTick(long timer) {
                    String asciiArt;
                    if (timer < 1000 && timer > 899) {
                        asciiArt = "/";
                    } else if (timer < 900 && timer > 799) {
                        asciiArt = "-";
                    } else if (timer < 800 && timer > 699) {
                        asciiArt = "\\";
                    } else if (timer < 700 && timer > 599) {
                        asciiArt = "|";
                    } else if (timer < 600 && timer > 499) {
                        asciiArt = "/";
                    } else if (timer < 500 && timer > 399) {
                        asciiArt = "-";
                    } else if (timer < 400 && timer > 299) {
                        asciiArt = "\\";
                    } else if (timer < 300 && timer > 199) {
                        asciiArt = "|";
                    } else if (timer < 200 && timer > 99) {
                        asciiArt = "/";
                    } else if (timer < 100 && timer > 0) {
                        asciiArt = "-";
                    } else {
                        asciiArt = "";
                    }
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(asciiArt);
                }

                public void onFinish() {
                    Random r = new Random();
                    // With bounds 7 and 12, endNum becomes 13, nextInt(6) gives 0 to 5, and adding
                    // 7 gives 7 to 12.
                    endNum = endNum + 1;
                    int resultInt = r.nextInt(endNum - startNum) + startNum;
                    String resultStr = Integer.toString(resultInt);
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(resultStr);
                }
            };
            cdtRollToss.start();
        }
    }

    /**
     * Rolls 11 to 20 inclusive into textViewPurple after blanking every result view.
     */
    public void rollPurple(View v) {
        if (v.getId() == R.id.buttonPurple) {
            clearTextViews();
            CountDownTimer cdtRollToss = new CountDownTimer(1000, 100) {
                int viewId = R.id.textViewPurple;
                int startNum = 11;
                int endNum = 20;

                public void onTick(long timer) {
                    String asciiArt;
                    if (timer < 1000 && timer > 899) {
                        asciiArt = "/";
                    } else if (timer < 900 && timer > 799) {
                        asciiArt = "-";
                    } else if (timer < 800 && timer > 699) {
                        asciiArt = "\\";
                    } else if (timer < 700 && timer > 599) {
                        asciiArt = "|";
                    } else if (timer < 600 && timer > 499) {
                        asciiArt = "/";
                    } else if (timer < 500 && timer > 399) {
                        asciiArt = "-";
                    } else if (timer < 400 && timer > 299) {
                        asciiArt = "\\";
                    } else if (timer < 300 && timer > 199) {
                        asciiArt = "|";
                    } else if (timer < 200 && timer > 99) {
                        asciiArt = "/";
                    } else if (timer < 100 && timer > 0) {
                        asciiArt = "-";
                    } else {
                        asciiArt = "";
                    }
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(asciiArt);
                }

                public void onFinish() {
                    Random r = new Random();
                    // With bounds 11 and 20, endNum becomes 21, nextInt(10) gives 0 to 9, and
                    // adding 11 gives 11 to 20.
                    endNum = endNum + 1;
                    int resultInt = r.nextInt(endNum - startNum) + startNum;
                    String resultStr = Integer.toString(resultInt);
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(resultStr);
                }
            };
            cdtRollToss.start();
        }
    }

    /**
     * Rolls 21 to 30 inclusive into textViewBlue after blanking every result view.
     */
    public void rollBlue(View v) {
        if (v.getId() == R.id.buttonBlue) {
            clearTextViews();
            CountDownTimer cdtRollToss = new CountDownTimer(1000, 100) {
                int viewId = R.id.textViewBlue;
                int startNum = 21;
                int endNum = 30;

                // As in the other timers, only values strictly between 0 and 1000 draw a spinner
                // frame; anything else blanks the view.
                public void onTick(long timer) {
                    String asciiArt;
                    if (timer < 1000 && timer > 899) {
                        asciiArt = "/";
                    } else if (timer < 900 && timer > 799) {
                        asciiArt = "-";
                    } else if (timer < 800 && timer > 699) {
                        asciiArt = "\\";
                    } else if (timer < 700 && timer > 599) {
                        asciiArt = "|";
                    } else if (timer < 600 && timer > 499) {
                        asciiArt = "/";
                    } else if (timer < 500 && timer > 399) {
                        asciiArt = "-";
                    } else if (timer < 400 && timer > 299) {
                        asciiArt = "\\";
                    } else if (timer < 300 && timer > 199) {
                        asciiArt = "|";
                    } else if (timer < 200 && timer > 99) {
                        asciiArt = "/";
                    } else if (timer < 100 && timer > 0) {
                        asciiArt = "-";
                    } else {
                        asciiArt = "";
                    }
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(asciiArt);
                }

                public void onFinish() {
                    Random r = new Random();
                    // With bounds 21 and 30, endNum becomes 31, nextInt(10) gives 0 to 9, and
                    // adding 21 gives 21 to 30.
                    endNum = endNum + 1;
                    int resultInt = r.nextInt(endNum - startNum) + startNum;
                    String resultStr = Integer.toString(resultInt);
                    TextView placeHolder = (TextView) findViewById(viewId);
                    placeHolder.setText(resultStr);
                }
            };
            // start begins the countdown and returns at once, so the method ends while the roll is
            // still spinning.
            cdtRollToss.start();
        }
    }
}
