/*
 * Runs one game table: it loads the players, zeroes each one's stored score, draws a pie-shaped
 * board with one colored slice and name per player, and waits for the bottle view to be spun. A
 * spin fast enough in either direction plays a sound. When the bottle stops, the stop angle picks
 * a player, whose 1-based slot is saved under "PlayerTurn" before the truth-or-dare dialog opens.
 * Choosing truth or dare shows a random question from the shared lists in Utils, reloaded from the
 * database for the saved game mode when a list runs empty, and Done or Forfeit adds 1 or 0 to that
 * player's stored score. Players, questions and scores live in Utils and PreferenceUtils, and the
 * dialogs must be built before onCreate wires up the scoreboard list.
 */
package com.norratia.truthordare.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.norratia.truthordare.adapter.ScoreListAdapter;
import com.norratia.truthordare.database.DBPlayerAdapter;
import com.norratia.truthordare.database.DBTruthDareAdapter;
import com.norratia.truthordare.model.Player;
import com.norratia.truthordare.model.TruthOrDare;
import com.norratia.truthordare.types.GameMode;
import com.norratia.truthordare.types.QuestionType;
import com.norratia.truthordare.utils.PreferenceUtils;
import com.norratia.truthordare.utils.SoundUtils;
import com.norratia.truthordare.utils.Utils;
import com.norratia.truthordare.view.PlayGroundSpinView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlayGroundActivity extends BaseActivity{
    private static String TAG = "PlayGroundActivity";
    @BindView(R.id.txtTotalPlayer)
    TextView txtTotalPlayer;
    Dialog backPressDialog;
    Dialog truthDareDialog;
    Dialog questionDialog;
    Dialog scoreboardDialog;
    RelativeLayout layout;
    InterstitialAd ad;
    int adCnt = 0;
    boolean isRotating=false;
    PlayGroundSpinView bottleView;
    List<TruthOrDare> truths;
    List<TruthOrDare> dares;
    List<TruthOrDare> customTruths;
    List<TruthOrDare> customDares;
    TextView playerName, playerNameDialog2, tvQuestion;
    TextView btnDone, btnForfeit, btnTruth, btnDare;
    Button btnSound;
    ListView lvScoreCard;
    RecyclerView rvScoreBoard;
    ImageView imgClose;
    GameMode gameMode;
    private TextToSpeech tts;
    private ScoreListAdapter scoreListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_ground);
        ButterKnife.bind(this);
        // The player list goes into the shared Utils.players before anything else, since the board
        // drawing, the slice mapping and the score adapter all read it.
        Utils.players = DBPlayerAdapter.Get_players(getApplicationContext());
        txtTotalPlayer.setText(Utils.players.size() + " Jugadores");

        // Each game starts every player at 0 under the player's own preference key, which
        // changeScore later adds to.
        for (Player player : Utils.players) {
            PreferenceUtils.setInt(getApplicationContext(), player.getPrefName(), 0);
        }

        // These must run before the adapter is attached below: setTruthDareDialog is what finds
        // rvScoreBoard inside the scoreboard dialog, so calling them later leaves it null.
        setTruthDareDialog();
        setQuestionDialog();
        createPlayground();
        scoreListAdapter = new ScoreListAdapter(this, Utils.players);
        rvScoreBoard.setLayoutManager(new LinearLayoutManager(this));
        rvScoreBoard.setAdapter(scoreListAdapter);
        scoreListAdapter.notifyDataSetChanged();

        // The scoreboard is refreshed before it is shown, so scores changed since it was last
        // opened appear.
        txtTotalPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreboardDialog != null) {
                    scoreListAdapter.notifyDataSetChanged();
                    scoreboardDialog.show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void createPlayground() {

        // The board is a square. In portrait its side is the screen width, e.g. 1080 on a
        // 1080x1920 screen; in landscape it is the screen height less Utils.EXTRA_PADDING on both
        // sides.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        if (height > width) {
            height = width;
        } else {
            height = height - (Utils.EXTRA_PADDING * 2);
        }

        layout = (RelativeLayout) findViewById(R.id.view1);
        bottleView = (PlayGroundSpinView) findViewById(R.id.spinBottleView);

        // The board is painted into this bitmap through tempCanvas and shown by a new ImageView
        // centred in the layout; if drawing throws, the view is never added and the error is only
        // printed.
        Bitmap bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(bitmap);
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ImageView imgView = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(height, height);
        try {
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgView.setLayoutParams(lp);
            imgView.setImageBitmap(bitmap);

            createSpinnerBoardShape(getApplicationContext(), height, tempCanvas, circlePaint);

            layout.addView(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A start below Utils.MIN_SPIN_SPEED in both directions is rejected with a retry toast and
        // only logs the scores; the stop listener then ignores that spin too.
        bottleView.setOnStartRotatingListener(new PlayGroundSpinView.OnStartRotatingListener() {
            @Override
            public void onStart(float speed) {
                isRotating=true;
                if (isValidSpeed(speed)) {
                    Utils.bottleSound(getApplicationContext());
                } else {
                    scoreCard();
                    showToast(PlayGroundActivity.this, "Intenta de nuevo");
                }

            }
        });
        bottleView.setOnStopRotatingListener(new PlayGroundSpinView.OnStopRotatingListener() {
            @Override
            public void onStop(float pos, float speed) {
                try {
                    // Any spin sound is stopped whatever the speed; only a valid speed goes on to
                    // pick a player.
                    SoundUtils.clear();
                    if (isValidSpeed(speed)) {
                        // Map the stop angle to the slice (1-based) of the player whose turn it is
                        Double playerPos = Math.ceil(pos / (360.0F / Utils.players.size()));
                        // The slice width is the one createSpinnerBoardShape draws. Rounding can
                        // still give one past the last slice near 360, which is clamped.
                        if (playerPos > Utils.players.size()) {
                            playerPos = (double) Utils.players.size();
                        }
                        // Example with 4 players: slices are 90 degrees wide, so a stop at 100
                        // degrees gives ceil(1.11) = 2, which is index 1 in Utils.players.
                        String displayDialogMsg = Utils.players.get(playerPos.intValue() - 1)
                                .get_player_name() + " es tu turno";
                        // The 1-based slot is saved before openDialog runs and stays until the
                        // next valid spin replaces it.
                        PreferenceUtils.setInt(getApplicationContext(), "PlayerTurn",
                                playerPos.intValue());

                        openDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        System.gc();
    }

    /**
     * Draws one pie slice per player on tempCanvas, clockwise from the top (270 degrees in canvas
     * angles). Each slice gets a shuffled color, a white outline and the player's name along its
     * middle.
     */
    public static void createSpinnerBoardShape(Context context, int shapeSize, Canvas tempCanvas,
                                               Paint circlePaint) {
        // The drawing rectangle is inset by the stroke width at the top-left and ends at width.
        // The centre is taken from that reduced width, and names sit 25 pixels inside half of it.
        int width = shapeSize - Utils.STROKE_WIDTH;
        float strokeWidth = Utils.STROKE_WIDTH;
        int playerSize = Utils.players.size();
        RectF rect = new RectF(Utils.STROKE_WIDTH, Utils.STROKE_WIDTH, width, width);
        int originX = width / 2;
        int originY = originX;
        int circleRadius = originX - 25;
        float steps = 360.0F / playerSize;
        float startAngle = 270.0F;
        // The 16 colors are reshuffled each time the board is drawn, so slice colors change
        // between games; arraycnt hands each player the next one.
        String[] arcColors = new String[]{"#FF1744", "#F50057", "#D500F9", "#651FFF", "#3D5AFE", "#2979FF", "#00B0FF", "#00E5FF",
                "#1DE9B6", "#00E676", "#76FF03", "#C6FF00",
                "#FFEA00", "#FFC400", "#FF9100", "#FF3D00"};
        List<String> lArcColors = Arrays.asList(arcColors);
        Collections.shuffle(lArcColors);
        int arraycnt = 0;

        for (Player player : Utils.players) {
            // Name is placed near the rim, in the middle of the player's slice
            float endAngle = startAngle + steps / 2.0F;
            // The name anchor is the rim point at the slice's middle angle, moved back by 1.75
            // degrees. For the first of 4 players that middle is 315 degrees, the top-right
            // diagonal.
            double rad = (endAngle - 1.75D) * Math.PI / 180.0D;
            int xval = (int) (originX + circleRadius * Math.cos(rad));
            int yval = (int) (originY + circleRadius * Math.sin(rad));
            // Turning by the middle angle minus 180 makes the text run from the rim toward the
            // centre; for that first slice the rotation is 135 degrees.
            float rotate = endAngle - 180.0F;

            circlePaint.setColor(Color.parseColor(lArcColors.get(arraycnt)));
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setAlpha(Utils.ARC_ALPHA);

            // The same arc is drawn twice: first filled at Utils.ARC_ALPHA, then as a white
            // outline of the stroke width, which separates neighbouring slices.
            tempCanvas.drawArc(rect, startAngle, steps, true, circlePaint);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(strokeWidth);
            circlePaint.setColor(ContextCompat.getColor(context, R.color.md_white_1000));
            tempCanvas.drawArc(rect, startAngle, steps, true, circlePaint);

            // save and restore keep each name's rotation from carrying over to the next slice.
            tempCanvas.save();
            circlePaint.setStyle(Paint.Style.FILL);
            // Text size scales with the board: it is Utils.PLAYER_NAME_TEXT_SIZE at a width of
            // Utils.MIN_DEVICE_WIDTH and grows in proportion on a wider board.
            circlePaint.setTextSize(Utils.PLAYER_NAME_TEXT_SIZE * width
                    / Utils.MIN_DEVICE_WIDTH);
            circlePaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/TruthOrDare.ttf"));
            circlePaint.setColor(Utils.PLAYER_NAME_TEXT_COLOR);

            tempCanvas.rotate(rotate, xval, yval);
            tempCanvas.drawText(getElipsedStr(player.get_player_name(), 12), xval, yval,
                    circlePaint);
            tempCanvas.restore();
            startAngle += steps;
            arraycnt++;
        }

    }

    private static String getElipsedStr(String txt) {
        return getElipsedStr(txt, Utils.MAX_TXT_LENGTH);
    }

    /**
     * Trims surrounding spaces. Text longer than Utils.MAX_TXT_LENGTH is cut to its first maxChars
     * characters; shorter text is returned trimmed but whole.
     */
    private static String getElipsedStr(String txt, int maxChars) {
        txt = txt.trim();
        return txt.length() > Utils.MAX_TXT_LENGTH ? txt.substring(0, maxChars) : txt;
    }

    /**
     * A spin counts in either direction: the speed is accepted when its magnitude reaches
     * Utils.MIN_SPIN_SPEED, and the sign only gives the direction.
     */
    private static boolean isValidSpeed(float speed) {
        return speed >= Utils.MIN_SPIN_SPEED || speed <= -Utils.MIN_SPIN_SPEED;
    }

    /**
     * Builds the truth-or-dare choice dialog and the scoreboard dialog, and finds the scoreboard's
     * RecyclerView, which onCreate then fills.
     */
    private void setTruthDareDialog() {
        truthDareDialog = getCommonDialog(R.layout.truth_dare_diolog);
        playerName = (TextView) truthDareDialog.findViewById(R.id.tv_playerTurnName);
        btnTruth = (TextView) truthDareDialog.findViewById(R.id.btnTruth);
        btnDare = (TextView) truthDareDialog.findViewById(R.id.btnDare);
        btnTruth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openQuestionPopup(QuestionType.TRUTH);
            }
        });
        btnDare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openQuestionPopup(QuestionType.DARE);
            }
        });

        scoreboardDialog = getCommonDialog(R.layout.score_layout_diolog);
        imgClose = (ImageView) scoreboardDialog.findViewById(R.id.imgClose);
        rvScoreBoard = (RecyclerView) scoreboardDialog.findViewById(R.id.rvScoreBoard);
        // The common dialogs are not cancelable, so this close icon is the only way out of the
        // scoreboard.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreboardDialog != null) {
                    scoreboardDialog.dismiss();
                }
            }
        });
    }

    /**
     * Reads the current player's stored score, adds pointForYes and writes it back, then closes
     * the question dialog. Done passes 1 and Forfeit passes 0, so a forfeit only closes the
     * dialog.
     */
    public void changeScore(int pointForYes) {
        Player player = Utils.getCurrentPlayer(getApplicationContext());
        String keyName = player.getPrefName();
        PreferenceUtils.setInt(getApplicationContext(), keyName, PreferenceUtils.getInteger(getApplicationContext(), keyName) + pointForYes);
        questionDialog.dismiss();
    }

    private void setQuestionDialog() {
        questionDialog = getCommonDialog(R.layout.question_layout_diolog);
        playerNameDialog2 = (TextView) questionDialog.findViewById(R.id.tv_playerTurnName);
        tvQuestion = (TextView) questionDialog.findViewById(R.id.tv_question);
        btnForfeit = (TextView) questionDialog.findViewById(R.id.btnForfeit);
        btnDone = (TextView) questionDialog.findViewById(R.id.btnDone);
        btnForfeit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeScore(0);
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeScore(1);
            }
        });
    }

    /**
     * The title is dropped before setContentView, as it must be. Dialogs are not cancelable, so the
     * player must use a button.
     */
    private Dialog getCommonDialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        return dialog;
    }

    /**
     * Closes the choice dialog and fills the question dialog with a random question of the chosen
     * type; a null type counts as truth.
     */
    private void openQuestionPopup(QuestionType questionType) {
        Utils.btnClickSound(getApplicationContext());
        truthDareDialog.dismiss();

        // A missing or unrecognised saved mode falls back to TEEN.
        GameMode gameMode = GameMode.forName(PreferenceUtils.getPreferenceString(getApplicationContext(), "GameMode"));
        if (gameMode == null) {
            gameMode = GameMode.TEEN;
        }
        // A list is reloaded only when it is empty, so a game-mode change reaches a question type
        // only after its list is used up. Utils.truths and Utils.dares must already be lists when
        // this runs.
        if (Utils.truths.isEmpty()) {
            Utils.truths = DBTruthDareAdapter.Get_Question(getApplicationContext(), gameMode, QuestionType.TRUTH);
        }
        if (Utils.dares.isEmpty()) {
            Utils.dares = DBTruthDareAdapter.Get_Question(getApplicationContext(), gameMode, QuestionType.DARE);
        }

        QuestionType askedType = questionType == null ? QuestionType.TRUTH
                : questionType;
        // Shuffling and then taking the first item gives a random question. Removing that item
        // keeps it from coming back until the list is drained and reloaded.
        shuffleList();
        List<TruthOrDare> questionList = askedType == QuestionType.DARE ?
                Utils.dares : Utils.truths;
        // If a list is still empty after loading, the dialog opens with whatever name and question
        // it last showed.
        if (!(questionList.isEmpty())) {
            playerNameDialog2.setText(getElipsedStr(Utils.getCurrentPlayer(getApplicationContext()).get_player_name())
                    + " es tu turno");

            tvQuestion.setText(questionList.get(0).get_question());
            Log.e(TAG, "Player Id   : " + Utils.getCurrentPlayer(getApplicationContext()).get_id());
            Log.e(TAG, "Player Name : " + Utils.getCurrentPlayer(getApplicationContext()).get_player_name());

            questionList.remove(0);
            shuffleList();

        }
        showDialog(questionDialog);
    }

    /**
     * Nothing is shown once the activity is finishing, because its window may already be going
     * away.
     */
    private void showDialog(Dialog dialog) {
        if (!(dialog == null || isFinishing())) {
            dialog.show();
        }
    }

    /**
     * Called by the stop listener after the turn is saved; if anything throws, the error is
     * printed and no dialog appears.
     */
    public void openDialog() {
        try {
            playerName.setText(getElipsedStr(Utils.getCurrentPlayer(getApplicationContext()).get_player_name())
                    + " es tu turno");
            truthDareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shuffles the shared lists in place, so every reader of Utils.truths and Utils.dares sees the
     * new order.
     */
    private static void shuffleList() {
        Collections.shuffle(Utils.truths);
        Collections.shuffle(Utils.dares);
    }

    /**
     * Logs each player's name and stored score; called after a rejected spin.
     */
    private void scoreCard(){
        for (int i =0;i<Utils.players.size();i++){
            Log.e("TAG ","Name : "+Utils.players.get(i).get_player_name()
                    +"Score : "+getElipsedStr(
                            PreferenceUtils.getInteger(PlayGroundActivity.this,
                                    Utils.players.get(i).getPrefName()) + "" ));

        }


    }

    /**
     * Shows the message in a short toast that uses the custom toast layout instead of the default
     * look.
     */
    public void showToast(Context con, String message) {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.toast_dialog, (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView txtToastText  = (TextView)dialogView.findViewById(R.id.txtToastText);
        txtToastText.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(dialogView);
        toast.show();

    }


}
