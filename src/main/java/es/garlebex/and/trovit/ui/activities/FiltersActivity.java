/*
 * Declares no members; HomesNavigator.goToFilters starts it.
 */
package es.garlebex.and.trovit.ui.activities;

import android.support.v7.app.AppCompatActivity;

public class FiltersActivity extends AppCompatActivity {
}
