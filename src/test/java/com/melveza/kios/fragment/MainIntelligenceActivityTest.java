/*
 * Tests the word-reading screen. setUp signs in, opens the activity and waits until words are
 * listed, so each case starts from a loaded list. The cases cover speaking typed text through the
 * adapter's static mSpeech, the toast for empty input, and deleting a word.
 */
package com.melveza.kios.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melveza.kios.AppTestSupport;
import com.melveza.kios.R;
import com.melveza.kios.fragment.adapter.MainIntelligenceListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainIntelligenceActivityTest
{
    private MainIntelligenceActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception
    {
        AppTestSupport.signIn("parent1", 0);
        activity = Robolectric.buildActivity(MainIntelligenceActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.listview);
        AppTestSupport.waitFor(() -> list.getCount() > 0);
    }

    /**
     * Reads the word shown in a freshly built row at the given position.
     */
    private String word(int position)
    {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.word)).getText().toString();
    }

    @Test
    public void readsTheTypedWordsAloud() throws Exception
    {
        ((EditText) activity.findViewById(R.id.add_word)).setText("Good night");
        activity.findViewById(R.id.play_layout).performClick();

        // mSpeech is static on the adapter, so its shadow's last spoken text can be read without
        // an adapter instance.
        assertEquals("Good night", shadowOf(MainIntelligenceListAdapter.mSpeech).getLastSpokenText());
    }

    @Test
    public void emptyInputIsNotRead() throws Exception
    {
        activity.findViewById(R.id.play_layout).performClick();

        assertEquals("请输入要朗读的单词或句子！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAWordReloadsTheListWithoutIt() throws Exception
    {
        // The count and the first word are captured before deletion so they can be compared after
        // the reload.
        int count = list.getCount();
        String deleted = word(0);

        // Clicks the delete control inside a built row for position 0.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();

        // Waits for both the toast and the smaller count, since the reload follows the deletion.
        AppTestSupport.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()) && list.getCount() == count - 1);
        // The deleted word must be gone from every row; a duplicate of it elsewhere in the list
        // would also fail this check.
        for (int i = 0; i < list.getCount(); i++)
        {
            assertFalse(deleted.equals(word(i)));
        }
    }
}
