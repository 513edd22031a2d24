/*
 * Robolectric tests for the notes path: notes stored from server JSON through
 * Parsing.getSingleNotes are read back per order by NotesDao.getNotesFromId, and a list of Notes
 * must come through an Intent that is written to a Parcel and rebuilt. setUp clears
 * DbHelper.instance before every test, so each test starts on the database of its own application
 * rather than one left over from an earlier test.
 */
package com.welnelor.Dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import com.welnelor.Model.Notes;
import com.welnelor.Utils.Parsing;
import com.welnelor.dbadapter.DbHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NotesDaoTest {
    private Context context;

    @Before
    public void setUp() {
        // The application Context is used both to store the notes and to open every NotesDao.
        context = RuntimeEnvironment.getApplication();
        // DbHelper is a process-wide singleton; each test gets the database of its own application.
        DbHelper.instance = null;
    }

    /** Notes arrive as the server sends them (Parsing stores each one); each order reads back only its own. */
    @Test
    public void notesOfOneOrderAreKeptApartFromAnothers() throws Exception {
        // Going by the reads below, commentable_id is the order a note belongs to; only this note
        // has a non-zero employee_id (7), which is checked after reading it back.
        Parsing.getSingleNotes(new JSONObject("{\"id\":1,\"commentable_id\":41,\"employee_id\":7,\"customer_id\":3,"
                + "\"message\":\"When will you come?\",\"created_at\":\"2024-03-05T10:00:00.000000Z\"}"), context);
        Parsing.getSingleNotes(new JSONObject("{\"id\":2,\"commentable_id\":42,\"employee_id\":0,\"customer_id\":3,"
                + "\"message\":\"Other order\",\"created_at\":\"2024-03-05T10:30:00.000000Z\"}"), context);
        Parsing.getSingleNotes(new JSONObject("{\"id\":3,\"commentable_id\":41,\"employee_id\":0,\"customer_id\":3,"
                + "\"message\":\"Tomorrow morning\",\"created_at\":\"2024-03-05T11:00:00.000000Z\"}"), context);

        ArrayList<Notes> order41 = new NotesDao(context).getNotesFromId(41);
        ArrayList<Notes> order42 = new NotesDao(context).getNotesFromId(42);

        // Notes 1 and 3 both carry commentable_id 41, so order 41 has two. The test expects them
        // in the order they were stored, which is also their created_at order (10:00 before
        // 11:00).
        assertEquals(2, order41.size());
        assertEquals("When will you come?", order41.get(0).getMessage());
        assertEquals(7, order41.get(0).getEmployeeId());
        assertEquals("Tomorrow morning", order41.get(1).getMessage());
        assertEquals(1, order42.size());
        assertEquals("Other order", order42.get(0).getMessage());
        // An order with no notes must give an empty list, not null.
        assertEquals(0, new NotesDao(context).getNotesFromId(43).size());
    }

    /** The "notes" broadcast (GetNotes) carries the list as Parcelables; the receivers read the same values back. */
    @Test
    public void notesSurviveTheNotesBroadcastParcel() {
        Notes notes = new Notes();
        notes.setId(5);
        notes.setQuotationId(41);
        notes.setEmployeeId(7);
        notes.setCustId(3);
        notes.setMessage("Driver is on the way");
        notes.setCreatedAt("2024-03-05T10:00:00.000000Z");
        notes.setUpdatedAt("2024-03-05T10:05:00.000000Z");
        ArrayList<Notes> list = new ArrayList<>();
        list.add(notes);
        Intent sent = new Intent();
        sent.setAction("com.example.ACTION_NOTES");
        sent.putParcelableArrayListExtra("notes", list);

        // The Intent is written to a Parcel and rebuilt from it, as happens when a broadcast
        // crosses processes, so Notes' own parcel write and read are exercised.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, createFromParcel would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Sets the class loader used when the extras are unparceled, which is needed for the Notes
        // entries to be rebuilt.
        received.setExtrasClassLoader(Notes.class.getClassLoader());
        ArrayList<Notes> got = received.getParcelableArrayListExtra("notes");

        // Checking every field catches a field written and read in a different order by the Notes
        // parcel code, because such a mismatch shifts the later values.
        assertEquals(1, got.size());
        Notes back = got.get(0);
        assertEquals(5, back.getId());
        assertEquals(41, back.getQuotationId());
        assertEquals(7, back.getEmployeeId());
        assertEquals(3, back.getCustId());
        assertEquals("Driver is on the way", back.getMessage());
        assertEquals("2024-03-05T10:00:00.000000Z", back.getCreatedAt());
        assertEquals("2024-03-05T10:05:00.000000Z", back.getUpdatedAt());
    }
}
