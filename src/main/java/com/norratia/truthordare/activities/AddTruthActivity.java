/*
 * Lets the user add and delete custom truth questions stored through DBTruthDareAdapter, and lists
 * them in a RecyclerView. onCreate binds the views, sets up the text field and the back and add
 * handlers, then calls getListUpdate. getListUpdate reloads the truths from the database and
 * builds a new adapter, and it runs again after every add or delete. The list field and the
 * adapter built from it are replaced together on each reload, so a row position handed back by the
 * adapter indexes the list that adapter was built from.
 */
package com.norratia.truthordare.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norratia.truthordare.R;
import com.norratia.truthordare.adapter.ListAdapter;
import com.norratia.truthordare.database.DBTruthDareAdapter;
import com.norratia.truthordare.model.TruthOrDare;
import com.norratia.truthordare.types.QuestionType;
import com.norratia.truthordare.utils.SoundUtils;
import com.norratia.truthordare.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddTruthActivity extends BaseActivity {

    private static String TAG = "AddTruthActivity";
    @BindView(R.id.txtBack)
    TextView txtBack;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.recylerViewList)
    RecyclerView recylerViewList;
    @BindView(R.id.etxPlayer)
    EditText etxPlayer;
    @BindView(R.id.txtTotalQue)
    TextView txtTotalQue;
    Intent intent;
    DBTruthDareAdapter dbTruthDareAdapter;
    List<TruthOrDare> truthOrDareArrayList;
    private ListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_truth);
        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // Asks the keyboard to capitalize the first letter of each sentence in a typed question.
        etxPlayer.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        dbTruthDareAdapter = new DBTruthDareAdapter();
        // Created before the first getListUpdate call, which calls clear() on this field and would
        // fail on null.
        truthOrDareArrayList = new ArrayList<>();
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundUtils.buttonOnClick(AddTruthActivity.this);
                finish();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.buttonOnClick(AddTruthActivity.this);
                // A null from StringUtils.subNulls is treated as no usable text, and the toast is
                // shown instead; otherwise the trimmed text is saved as a TRUTH entry.
                String name = StringUtils.subNulls(etxPlayer.getText().toString());
                if (name != null) {
                    dbTruthDareAdapter.Add_Question(AddTruthActivity.this,
                            new TruthOrDare(name.trim(), QuestionType.TRUTH, 1, null));
                    etxPlayer.setText("");
                } else {
                    showToast(AddTruthActivity.this, "Ingresa tu pregunta");
                }
                // The reload runs on both branches, and the keyboard is hidden even when nothing
                // was added.
                getListUpdate();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        getListUpdate();
    }

    private void getListUpdate() {
        truthOrDareArrayList.clear();
        // Queries with the same QuestionType.TRUTH and value 1 that the add handler stores; with
        // five matches the label reads "5 Truth".
        truthOrDareArrayList = dbTruthDareAdapter.Get_Display_Questions(AddTruthActivity.this, QuestionType.TRUTH, 1);
        txtTotalQue.setText(truthOrDareArrayList.size() + " Truth");
        listAdapter = new ListAdapter(AddTruthActivity.this, truthOrDareArrayList);
        // Every row action the adapter reports is handled as a delete of the entry at that
        // position, whatever isAddToCart says.
        listAdapter.setOnCartChangeListener(new ListAdapter.OnCartChangeListener() {
            @Override
            public void onCartChange(final View view, final int position, boolean isAddToCart) {
                dbTruthDareAdapter.Delete_Question(AddTruthActivity.this, truthOrDareArrayList.get(position)._id);
                // Rebuilds the whole adapter instead of removing one row, so positions stay
                // aligned with the freshly loaded list.
                getListUpdate();
            }
        });
        recylerViewList.setLayoutManager(new LinearLayoutManager(AddTruthActivity.this));
        recylerViewList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates toast_dialog, writes msg into its text view and shows it as a short toast built on
     * the application context.
     */
    public void showToast(Context context, String msg) {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.toast_dialog, (ViewGroup) findViewById(R.id.toast_layout_root));
        TextView text = (TextView) layout.findViewById(R.id.txtToastText);
        text.setText(msg);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
