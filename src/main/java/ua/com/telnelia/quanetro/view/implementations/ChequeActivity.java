/*
 * Displays a cheque by parsing its XML synchronously in onCreate with a ChequeParseHandler that is
 * given this activity. The tables and text views are package-visible, and the currency is a static
 * read from SettingsMemory on each creation, so same-package classes such as the handler and the
 * two button listeners can reach them. The buttons act only through those listener objects.
 */
package ua.com.telnelia.quanetro.view.implementations;

import android.os.Bundle;
import android.util.Xml;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import javax.xml.parsers.FactoryConfigurationError;

import org.xml.sax.SAXException;

import com.telnelia.locator.ServiceLocator;
import com.telnelia.memory.impl.SettingsMemory;

import ua.com.telnelia.quanetro.QuanetroIds;
import ua.com.telnelia.quanetro.QuanetroLayouts;
import ua.com.telnelia.quanetro.view.interfaces.TaxiMobileActivity;

/**
 * Shows a cheque whose XML arrives in the "cheque" extra, which is where
 * QuanetroActivity.showMessage puts it.
 */
public class ChequeActivity extends TaxiMobileActivity {

	private static final String PERCENT_SIGN = "%";
	/**
	 * Static, so every instance shares it and each onCreate overwrites it.
	 */
	static String currency;

	private String chequeXml;
	private Button primaryButton;
	private Button secondaryButton;
	TableLayout itemsTable;
	TableLayout totalsTable;
	TextView titleView;
	TextView subtitleView;
	TextView totalView;

	@Override
	protected final void findViews() {
		super.findViews();

		primaryButton = (Button) findViewById(QuanetroIds.chequePrimaryButton);
		secondaryButton = (Button) findViewById(QuanetroIds.chequeSecondaryButton);
		itemsTable = (TableLayout) findViewById(QuanetroIds.chequeItemsTable);
		totalsTable = (TableLayout) findViewById(QuanetroIds.chequeTotalsTable);
		titleView = (TextView) findViewById(QuanetroIds.chequeTitle);
		subtitleView = (TextView) findViewById(QuanetroIds.subtitle);
		totalView = (TextView) findViewById(QuanetroIds.chequeTotal);
	}

	@Override
	protected final int getLayoutId() {
		return QuanetroLayouts.cheque;
	}

	@Override
	protected final void bindListeners() {
		primaryButton.setOnClickListener(new ChequePrimaryListener(this));
		secondaryButton.setOnClickListener(new ChequeSecondaryListener(this));
	}

	@Override
	protected final void toggleMenu() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read before showMessage, so it is already set when parsing starts.
		currency = ServiceLocator.get(SettingsMemory.class).getCurrency();

		Bundle extras = getIntent().getExtras();
		chequeXml = extras.getString("cheque");

		showMessage(chequeXml);
	}

	private Void showMessage(String msg) {

		try {
			// A parse failure is only printed, and the views keep whatever state the layout gives
			// them.
			Xml.parse(msg, new ChequeParseHandler(this, (byte) 0));
		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		// The Void return type carries nothing; the result is always null.
		return null;
	}

}
