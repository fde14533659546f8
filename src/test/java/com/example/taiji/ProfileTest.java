/*
 * Before each test, a user is signed in and the main activity's mine tab opens. Once the tab's
 * phone is shown, the profile entry is tapped and the profile screen is followed. The first test
 * edits the name, gender, birthday and district through their dialogs, submits, and checks the
 * toast, the fields and the stored user row. The second test answers the image pick request with a
 * registered content URI and checks the stored avatar path.
 */
package com.example.taiji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.mineactivity.MemegActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the profile opened from the mine tab; the stand-in stores what is saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {
    private Map<String, Object> user;
    private MemegActivty profile;

    @Before
    public void openProfileFromMineTab() {
        user = signIn("13600000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.mine);
        TextView phone = main.findViewById(R.id.phone);
        // The profile entry passes on the tab's phone as an extra, so the tab must have loaded it
        // before the tap.
        await(() -> phone.getText().length() > 0);
        click(main, R.id.ziliao);
        profile = follow(main, MemegActivty.class);
        assertEquals("13600000004", profile.getIntent().getStringExtra("phone"));
        await(() -> text(R.id.phone).equals("13600000004"));
    }

    /**
     * Reads the shown text of a view on the profile screen.
     */
    private String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void savesEditedFields() {
        ((EditText) profile.findViewById(R.id.name)).setText("太极新人");
        click(profile, R.id.xingbie);
        // Item 0 of the gender dialog is the one shown below and stored later as sex "0".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Dialog clicks post their updates to the main looper, so it is idled before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", text(R.id.xingbie));

        click(profile, R.id.shenegri);
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(date).getView()).updateDate(1990, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-05-06", text(R.id.shenegri));

        click(profile, R.id.diqu);
        AlertDialog city = ShadowAlertDialog.getLatestAlertDialog();
        // Only the third picker, the district, is changed; the province and city pickers are left
        // where they are, and the asserts expect them to give the prefix shown and province_id
        // 330000.
        NumberPicker district = (NumberPicker) ((LinearLayout) shadowOf(city).getView()).getChildAt(2);
        district.setValue(0);
        // The district name is read before confirming, so the text shown after saving can be
        // checked against it.
        String districtName = district.getDisplayedValues()[0];
        city.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        click(profile, R.id.tijiao);
        awaitToast("修改成功");
        await(() -> text(R.id.diqu).equals("浙江省杭州市" + districtName));
        assertEquals("太极新人", user.get("nick_name"));
        assertEquals("0", user.get("sex"));
        assertEquals("1990-05-06", user.get("birthday"));
        assertEquals("330000", user.get("province_id"));
        await(() -> text(R.id.xingbie).equals("女") && text(R.id.name).equals("太极新人"));
    }

    @Test
    public void uploadsPickedAvatar() {
        click(profile, R.id.img_lin);
        // The pick request is taken so the result can be returned against that same request.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/1");
        // Registering three bytes under the URI lets the screen open the picked image through its
        // content resolver.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        awaitToast("修改成功");
        // The saved avatar is a server path under the upload folder, not the picked content URI.
        assertTrue(String.valueOf(user.get("avatar")).contains("/files/upload/"));
    }
}
