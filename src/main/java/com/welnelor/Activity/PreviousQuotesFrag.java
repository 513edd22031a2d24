/*
 * Shows the customer's stored quotations in a list and asks the server for either a fresh first
 * page or the next page. onCreateView wires a refresh button, a swipe gesture and a Load More
 * button. Each one sets pageNumber and isRefersh and then calls refresh, which starts a GetQuotes
 * request with this fragment as the reply target. When the reply arrives, onReceived reloads every
 * quotation from QuotationDao, attaches its notes and rebuilds the adapter, so the list shows the
 * local store rather than the reply text. hasMore controls the small load-more spinner, and
 * isRefersh decides whether the list scrolls to its last row after a load.
 */
package com.welnelor.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Notes;
import com.welnelor.Model.Quotation;
import com.welnelor.Utils.OnLoadMoreListener;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.QuotationAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.server.GetQuotes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PreviousQuotesFrag extends Fragment implements IServerRequest, View.OnClickListener, OnLoadMoreListener {
    /**
     * Replaced on each refreshData call with the list from QuotationDao; the adapter holds this
     * same list, and checkSize and the scroll in onReceived read its size.
     */
    private ArrayList<Quotation> quotations;

    private RecyclerView lvQuotes;
    private TextView tv_noDataFoundQuotes;
    private QuotationAdapter quotationAdapter;
    private QuotationDao quotationDao;
    private IServerRequest iServerRequest;
    private String invoice_title;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    private ProgressBar pbQuotes, pbLoadMore;
    private Button btnLoadMore;
    private RelativeLayout rlLoader;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Server page to request next, starting at 1; the Load More button increments it, and the
     * refresh button and swipe set it back to 1.
     */
    private int pageNumber = 1;
    /**
     * Set true just before a Load More request and false when any non-logout reply arrives;
     * addRemoveLoader shows pbLoadMore only while it is true.
     */
    private boolean hasMore;
    /**
     * True after the refresh button or a swipe, false after Load More; when false and quotes
     * exist, onReceived scrolls to the last row so the newly loaded page comes into view.
     */
    private boolean isRefersh = false;
    private Button btnRefreshPreviousQuote;

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with the home activity each time it returns to the foreground,
        // then records this screen in Utility.CURRENT_FRAGMENT.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 4;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detaching the quotes adapter unregisters its receiver; the next view builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lvQuotes.setAdapter(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.previous_quotes, container, false);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.previous_quotes));

        // Kept in a field so that refresh, including when called from the swipe's inner Runnable,
        // passes this fragment to GetQuotes as the reply target.
        iServerRequest = this;

        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.previous_quotes));
        btnRefreshPreviousQuote = view.findViewById(R.id.btnRefreshPreviousQuote);
        tv_noDataFoundQuotes = (TextView) view.findViewById(R.id.tv_noDataFoundQuotes);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_quote_refersh);
        pbQuotes = (ProgressBar) view.findViewById(R.id.pbQuotes);
        pbLoadMore = (ProgressBar) view.findViewById(R.id.pb_load_more);
        btnLoadMore = (Button) view.findViewById(R.id.bt_load_more);
        rlLoader = (RelativeLayout) view.findViewById(R.id.rl_loader);


        btnLoadMore.setOnClickListener(this);

        // The refresh button shows the main spinner at once and restarts from page 1;
        // refresh(false) keeps that spinner visible until onReceived hides it.
        btnRefreshPreviousQuote.setOnClickListener(v -> {
            pbQuotes.setVisibility(View.VISIBLE);
            isRefersh = true;
            pageNumber = 1;
            refresh(false);
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 3000 ms before fetching, then stops the swipe indicator; a swipe made
                // during the wait posts a second delayed fetch, and a screen that has left its
                // activity by then fetches nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        swipeRefreshLayout.setRefreshing(false);
                        pbQuotes.setVisibility(View.GONE);
                        isRefersh = true;
                        pageNumber = 1;
                        // Passing true keeps pbQuotes hidden, because the swipe indicator has
                        // already given feedback.
                        refresh(true);
                    }
                }, 3000);
            }

        });
        // quotationDao must be set before initVIew, because refreshData reads from it straight
        // away.
        quotationDao = new QuotationDao(getActivity());
        initVIew(view);

        return view;
    }

    private void initVIew(View view) {
        lvQuotes = (RecyclerView) view.findViewById(R.id.lv_quotes);
        // The first display comes from stored quotes only; creating the view makes no server
        // request.
        refreshData();
    }

    public void addRemoveLoader() {
        if (hasMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
        } else {
            pbLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * isHide chooses whether the main spinner is hidden. The method sends the request for the
     * current pageNumber using the stored customer's id. The date block parses the newest stored
     * quote's createdAt value; an empty or unparsable value throws ParseException, which is caught
     * and printed, and the request still goes out.
     */
    public void refresh(boolean isHide) {
        addRemoveLoader();

        pbQuotes.setVisibility(isHide ? View.GONE : View.VISIBLE);
        Customer customer = new CustomerDao(getContext()).getCustomer();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            Date updatedDate = null;
            String quoteDate = "";
            if (quotationDao.getMaxDateQuoteItem() != null) {
                quoteDate = quotationDao.getMaxDateQuoteItem().getCreatedAt();
            }
            updatedDate = dateFormat.parse(quoteDate);
            if (updatedDate != null) {
                String updated_at = dateFormat.format(updatedDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // pageNumber is 1 after a refresh, or 3 after two Load More taps; the reply arrives at
        // onReceived.
        new GetQuotes(getContext(), customer.getId(), iServerRequest, pageNumber).GetQuotesApi();
    }

    public void checkSize() {
        // The empty-state text is shown only when no quotations are stored.
        if (quotations.size() == 0) {
            tv_noDataFoundQuotes.setVisibility(View.VISIBLE);
        } else {
            tv_noDataFoundQuotes.setVisibility(View.GONE);
        }
    }

    public void closeProgress() {
        pbQuotes.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the whole list from the local database: it clears the old list, loads all
     * quotations, attaches each one's notes by server id, and sets a new adapter with a new layout
     * manager.
     */
    public void refreshData() {
        addRemoveLoader();

        if (quotations != null) {
            // Clearing the list empties what the current adapter holds before the new list
            // replaces it.
            quotations.clear();
        }

        quotations = quotationDao.getAllQuotation();

        // Load More is hidden when nothing is stored; otherwise its visibility is left unchanged
        // here, and onLoadMore shows it.
        if (quotations.size() == 0) {
            btnLoadMore.setVisibility(View.GONE);
        }

        // Attach the stored notes to each quotation
        for (int i = 0; i < quotations.size(); i++) {
            ArrayList<Notes> notesArrayList = new ArrayList<>();
            NotesDao notesDao = new NotesDao(getContext());
            // Makes one NotesDao query per quotation, keyed on the server id, so 20 quotations
            // mean 20 queries.
            notesArrayList = notesDao.getNotesFromId(quotations.get(i).getServerId());
            quotations.get(i).setNotesArrayList(notesArrayList);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lvQuotes.setLayoutManager(layoutManager);
        lvQuotes.setHasFixedSize(true);

        // The adapter receives this fragment as its OnLoadMoreListener, which lets it call
        // onLoadMore.
        quotationAdapter = new QuotationAdapter(getActivity(), quotations, this);
        lvQuotes.setAdapter(quotationAdapter);
        checkSize();
    }

    /**
     * The unprocess_entity string is treated as a session clash and opens the logout dialog; any
     * other reply reloads the stored quotes. A reply that arrives after the screen has left its
     * activity is dropped.
     */
    @Override
    public void onReceived(String response) {
        if (getActivity() == null) return;
        if (response.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
            Utils.showLogoutSameLoginDialog(getActivity());
        } else {
            pbQuotes.setVisibility(View.GONE);
            // Setting hasMore to false before refreshData makes its addRemoveLoader call hide
            // pbLoadMore.
            hasMore = false;
            refreshData();

            if (!isRefersh && quotations.size() > 0) {
                // For example, 25 quotations scroll the list to position 24.
                lvQuotes.smoothScrollToPosition(quotations.size() - 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == btnLoadMore.getId()) {
            // Load More asks for the next page, so pageNumber goes from 1 to 2. The button and
            // loader row stay hidden until the adapter calls onLoadMore again, and hasMore being
            // true makes refresh show pbLoadMore.
            pageNumber++;
            btnLoadMore.setVisibility(View.GONE);
            rlLoader.setVisibility(View.GONE);
            hasMore = true;
            isRefersh = false;
            refresh(true);
        }
    }

    @Override
    public void onLoadMore() {
        // The adapter calls this, using the listener passed in at construction, to show the loader
        // row and button so the user can request the next page.
        rlLoader.setVisibility(View.VISIBLE);
        btnLoadMore.setVisibility(View.VISIBLE);
    }
}
