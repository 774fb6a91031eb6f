package standin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetec.czklibrary.ui.acitivity.navigator.ActivityNavigator;

import oacg.com.rxbus.RxBus;

/**
 * Stand-in for the app's sign-in, reader and story screens, and its signed-in state. It shows what
 * it was asked for; on the sign-in request its button signs in and posts RxBus code 201.
 */
public class StandInActivity extends Activity {

    private static boolean signedIn;

    public static boolean isSignedIn() {
        return signedIn;
    }

    public static void setSignedIn(boolean signedIn) {
        StandInActivity.signedIn = signedIn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView asked = new TextView(this);
        asked.setText(getIntent().toUri(0));
        layout.addView(asked);
        if (ActivityNavigator.ACTION_LOGIN.equals(getIntent().getAction())) {
            Button button = new Button(this);
            button.setText("登录");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSignedIn(true);
                    RxBus.get().post(201, true);
                    finish();
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
