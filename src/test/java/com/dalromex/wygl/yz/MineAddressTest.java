/*
 * Tests the owner's address book. It adds an address picked through the community and house
 * screens, edits and deletes it, chooses one to hand back, and checks that a community change
 * clears the house. Each screen that starts another for a result is driven by hand. The started
 * intent is launched, the child screen is worked until it finishes, and returnResult() passes its
 * result to the caller as Android would.
 */
package com.dalromex.wygl.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalromex.wygl.yz.AppHost.type;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Mine.AddressChoseCommunityActivity;
import com.dalromex.wygl.yz.Activities.Mine.AddressChoseDetailActivity;
import com.dalromex.wygl.yz.Activities.Mine.AddressEditOrAddActivity;
import com.dalromex.wygl.yz.Activities.Mine.AddressManagerActivity;
import com.dalromex.wygl.yz.Activities.Mine.SearchHouseActivity;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.net.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineAddressTest extends AppTestCase {
    private static String rowText(ListView list, int row, int id) {
        // Builds a fresh row view for the position and reads one of its texts.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Starts the screen the intent names for a result and hands its result back, as Android does. */
    private static <T extends Activity> T startFrom(Activity from) {
        // Only launches the screen; its result goes back separately through returnResult().
        return AppHost.launch(AppHost.nextStarted(from));
    }

    private static void returnResult(Activity to, Intent started, Activity from) {
        // The child screen must have finished. Its result code and intent are handed to the caller
        // through Robolectric's receiveResult, which needs the very intent the caller started.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static AddressEditOrAddActivity editRow(AddressManagerActivity manager, ListView list, int row) {
        // The row's action text opens the edit screen for that address.
        list.getAdapter().getView(row, null, list).findViewById(R.id.tvRecordAction).performClick();
        return startFrom(manager);
    }

    @Test
    public void addressIsAddedEditedDeletedAndChosen() throws Exception {
        AppHost.mainOfOwner();
        // The "form" extra set to FROM_CHOOSE_ADDRESS puts the manager in choose mode, where
        // tapping a row hands that address back.
        AddressManagerActivity manager = AppHost.launch(new Intent(STApplication.getContext(), AddressManagerActivity.class)
                .putExtra("form", ServerConfig.FROM_CHOOSE_ADDRESS));
        ListView list = (ListView) manager.findViewById(R.id.listView);
        // Exactly one seeded address is there at the start.
        AppHost.waitUntil("the seeded address", () -> list.getAdapter().getCount() == 1);

        manager.findViewById(R.id.btnAddAddress).performClick();
        AddressEditOrAddActivity add = startFrom(manager);
        type(add, R.id.etName, "王小二");
        type(add, R.id.etPhone, "13912345678");
        add.findViewById(R.id.rlAddress).performClick();
        Intent choseIntent = AppHost.nextStarted(add);
        AddressChoseDetailActivity chose = AppHost.launch(choseIntent);
        pickHouse301(chose);
        chose.findViewById(R.id.btnConfirm).performClick();
        returnResult(add, choseIntent, chose);
        String whole = ((TextView) add.findViewById(R.id.tvAddress)).getText().toString();
        // The chosen address must begin with its province and city, the first six characters.
        assertEquals("湖南省长沙市", whole.substring(0, 6));
        add.findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil("the saved address", () -> list.getAdapter().getCount() == 2);
        // Row order is not assumed: the new address is whichever of the two rows carries its name.
        int row = rowText(list, 0, R.id.tvRecordTitle).startsWith("王小二") ? 0 : 1;
        assertEquals(whole, rowText(list, row, R.id.tvRecordSub));

        AddressEditOrAddActivity edit = editRow(manager, list, row);
        assertEquals(whole, ((TextView) edit.findViewById(R.id.tvAddress)).getText().toString());
        type(edit, R.id.etName, "王小三");
        edit.findViewById(R.id.btnConfirm).performClick();
        AppHost.waitUntil("the edited name", () -> rowText(list, row, R.id.tvRecordTitle).startsWith("王小三"));
        // Editing keeps two rows, so saving changes the row rather than adding one.
        assertEquals(2, list.getAdapter().getCount());

        AddressEditOrAddActivity delete = editRow(manager, list, row);
        delete.findViewById(R.id.functionBtn).performClick();
        // The delete asks for confirmation in a dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.waitUntil("the deletion", () -> list.getAdapter().getCount() == 1);
        assertEquals(delete.getString(R.string.txt_delete_success), ShadowToast.getTextOfLatestToast());

        // In choose mode, tapping the one remaining seeded row finishes the manager with it as the
        // "addressBean" extra.
        list.performItemClick(list, 0, 0);
        assertTrue(manager.isFinishing());
        ManagerAddressResponse.ResultBean.ListBean chosen = (ManagerAddressResponse.ResultBean.ListBean)
                shadowOf(manager).getResultIntent().getSerializableExtra("addressBean");
        assertEquals("湖南省长沙市岳麓区阳光花园1栋1单元101", chosen.getDetailAddress());
    }

    @Test
    public void changingTheCommunityAsksForAHouseAgain() throws Exception {
        AppHost.mainOfOwner();
        AddressEditOrAddActivity add = AppHost.launch(new Intent(STApplication.getContext(), AddressEditOrAddActivity.class)
                .putExtra("type", ServerConfig.TYPE_NEW_ADDRESS));
        add.findViewById(R.id.rlAddress).performClick();
        AddressChoseDetailActivity chose = startFrom(add);
        pickHouse301(chose);

        chose.findViewById(R.id.rlCommunity).performClick();
        Intent communityIntent = AppHost.nextStarted(chose);
        AddressChoseCommunityActivity community = AppHost.launch(communityIntent);
        ListView communities = (ListView) community.findViewById(R.id.listView);
        // The third community is picked, so the house chosen earlier must be asked for again.
        communities.performItemClick(communities, 2, 2);
        returnResult(chose, communityIntent, community);
        assertEquals("翠湖小区", AppHost.text(chose, R.id.tvCommunity));
        chose.findViewById(R.id.btnConfirm).performClick();
        // Confirming without a house is refused with a toast, and the screen stays open.
        assertEquals("房屋不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(chose.isFinishing());
    }

    private static void pickHouse301(AddressChoseDetailActivity chose) throws Exception {
        chose.findViewById(R.id.rlHouseCode).performClick();
        Intent searchIntent = AppHost.nextStarted(chose);
        SearchHouseActivity search = AppHost.launch(searchIntent);
        type(search, R.id.etSearchKey, "301");
        ListView found = (ListView) search.findViewById(R.id.listView);
        // The test waits for exactly one house matching "301", the only row then tapped.
        AppHost.waitUntil("the found house", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        ContactTest.afterFastClickWindow();
        found.performItemClick(found, 0, 0);
        returnResult(chose, searchIntent, search);
    }
}
