package app.screens;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class of the splash, home, final and player screens.
 */
public class PermissionActivity extends AppCompatActivity {
}
