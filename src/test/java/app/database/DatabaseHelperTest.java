/*
 * Tests DatabaseHelper on the Robolectric application's SQLite storage: seeded currencies,
 * receipts, payment vouchers, customers, items and the company profile. The assertions expect
 * every test to start empty, with auto-increment ids numbered from 1 in insert order. The upgrade
 * tests first build tables by hand at an older version, then open a new helper so that its upgrade
 * runs over a row that already exists. A lookup of a missing id must return an object whose fields
 * are null, not null itself.
 */
package app.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v4.CompanyDetails;
import v4.Customer;
import v4.Item;
import v4.PaymentVoucher;
import v4.Receipt;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
	private Context context;
	/**
	 * Built fresh before each test. The upgrade tests replace it after writing an old file, so the
	 * helper opens that file.
	 */
	private DatabaseHelper db;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		db = new DatabaseHelper(context);
	}

	/**
	 * Fixes clerk, time, method, purpose and currency, so tests vary only payer, amount, date and
	 * signature. The id stays null so the database assigns it.
	 */
	private static Receipt receipt(String from, String amount, String date, byte[] signature) {
		Receipt r = new Receipt();
		r.setFrom(from);
		r.setBy("Clerk");
		r.setDate(date);
		r.setTime("10:15");
		r.setAmount(amount);
		r.setMethod("Cash");
		r.setFor("Rent");
		r.setCurrency("EUR");
		r.setSignature(signature);
		return r;
	}

	/**
	 * Payer, date, time and currency are fixed; only payee, amount, purpose and method differ, and
	 * those are what the searches and sums filter on.
	 */
	private static PaymentVoucher voucher(String paidTo, String amount, String paidFor, String method) {
		PaymentVoucher v = new PaymentVoucher();
		v.setPaidTo(paidTo);
		v.setPaidBy("Owner");
		v.setPaidFor(paidFor);
		v.setAmount(amount);
		v.setPaidMethod(method);
		v.setDate("2026-12-02");
		v.setTime("09:00");
		v.setCurrency("USD");
		return v;
	}

	/**
	 * Phone and email are derived from the name ("Ann" gives "555-Ann"), so assertions can check
	 * them without extra setup.
	 */
	private static Customer customer(String id, String name) {
		Customer c = new Customer();
		c.setId(id);
		c.setName(name);
		c.setPhone("555-" + name);
		c.setEmail(name + "@example.com");
		return c;
	}

	/**
	 * Keeps the list order, so assertions check ordering as well as content.
	 */
	private static List<String> ids(List<Receipt> receipts) {
		List<String> ids = new ArrayList<String>();
		for (Receipt r : receipts) {
			ids.add(r.getId());
		}
		return ids;
	}

	@Test
	public void newDatabaseSeedsEachCurrencyOnce() {
		List<String> codes = db.getCurrencyCodes();
		assertEquals(151, codes.size());
		// The set has the same size as the list, which shows no code was seeded twice.
		assertEquals(151, new HashSet<String>(codes).size());
		// Pins three different lookup results: a symbol, an empty string and null.
		assertEquals("€", db.getCurrencySymbol("EUR"));
		assertEquals("", db.getCurrencySymbol("XXX"));
		assertNull(db.getCurrencySymbol("MGA"));
	}

	@Test
	public void receiptsSaveAndReadBack() {
		assertEquals(1, db.getNextReceiptId());
		byte[] signature = { 1, 2, 3 };
		long first = db.insertReceipt(receipt("Alice", "12.50", "2026-12-01", signature));
		// The second receipt has no signature, which shows a null blob is accepted.
		long second = db.insertReceipt(receipt("Bob", "7.25", "2026-12-05", null));
		assertEquals(1, first);
		assertEquals(2, second);

		Receipt r = db.getReceipt("1");
		assertEquals("1", r.getId());
		assertEquals("Alice", r.getFrom());
		assertEquals("Clerk", r.getBy());
		assertEquals("2026-12-01", r.getDate());
		assertEquals("10:15", r.getTime());
		// The amount is stored as a number, so "12.50" reads back as "12.5".
		assertEquals("12.5", r.getAmount());
		assertEquals("Cash", r.getMethod());
		assertEquals("Rent", r.getFor());
		assertEquals("EUR", r.getCurrency());
		assertEquals("0", r.getVoided());
		assertArrayEquals(signature, r.getSignature());

		// A missing id gives a Receipt with null fields, so callers must check getId rather than
		// test for null.
		Receipt unknown = db.getReceipt("99");
		assertNull(unknown.getId());
		assertNull(unknown.getFrom());

		// Listing is newest first: receipt 2 comes before receipt 1.
		assertEquals(List.of("2", "1"), ids(db.getAllReceipts()));
		assertEquals(3, db.getNextReceiptId());
	}

	@Test
	public void receiptSearchAndTotals() {
		db.insertReceipt(receipt("Alice", "12.50", "2026-12-01", null));
		db.insertReceipt(receipt("Bob", "7.25", "2026-12-05", null));
		db.insertReceipt(receipt("Carol", "30", "2026-11-20", null));

		// The first argument matches either the payer name or the date text. "Al" finds one payer,
		// and the month prefix below finds two receipts.
		List<Receipt> byName = db.searchReceipts("Al", "", "");
		assertEquals(1, byName.size());
		assertEquals("Alice", byName.get(0).getFrom());
		// Each sum uses the same filter as its search: 12.5 for one match, 12.5 + 7.25 + 30 =
		// 49.75 with no filter, and 12.5 + 7.25 = 19.75 for the month.
		assertEquals(12.5, db.sumReceipts("Al", "", ""), 0.001);

		assertEquals(3, db.searchReceipts("", "", "").size());
		assertEquals(49.75, db.sumReceipts("", "", ""), 0.001);

		List<Receipt> byDate = db.searchReceipts("2026-12", "", "");
		assertEquals(2, byDate.size());
		assertEquals(19.75, db.sumReceipts("2026-12", "", ""), 0.001);

		// No match gives an empty list and a total of 0.0.
		assertTrue(db.searchReceipts("Zed", "", "").isEmpty());
		assertEquals(0.0, db.sumReceipts("Zed", "", ""), 0.001);

		assertEquals(49.75, db.getReceiptTotal(), 0.001);
	}

	@Test
	public void voidAndDeleteReceipts() {
		db.insertReceipt(receipt("Alice", "12.50", "2026-12-01", null));
		db.insertReceipt(receipt("Bob", "7.25", "2026-12-05", null));

		db.voidReceipt(db.getReceipt("1"));
		Receipt voided = db.getReceipt("1");
		assertEquals("1", voided.getVoided());
		// Voiding keeps the row but zeroes its amount, so both totals drop from 19.75 to 7.25.
		assertEquals(0.0, Double.parseDouble(voided.getAmount()), 0.001);
		assertEquals(7.25, db.getReceiptTotal(), 0.001);
		assertEquals(7.25, db.sumReceipts("", "", ""), 0.001);

		// The receipt is deleted, but its id is not reused: the next id stays 3 and the next
		// insert gets 3.
		db.deleteReceipt(db.getReceipt("2"));
		assertNull(db.getReceipt("2").getId());
		assertEquals(List.of("1"), ids(db.getAllReceipts()));
		assertEquals(3, db.getNextReceiptId());
		assertEquals(3, db.insertReceipt(receipt("Carol", "30", "2026-11-20", null)));
	}

	@Test
	public void paymentVouchers() {
		db.insertPaymentVoucher(voucher("Acme", "40", "Office rent", "Cash"));
		db.insertPaymentVoucher(voucher("Bolt", "2.5", "Screws", "Cheque"));

		PaymentVoucher v = db.getPaymentVoucher("1");
		assertEquals("1", v.getId());
		assertEquals("Acme", v.getPaidTo());
		assertEquals("Owner", v.getPaidBy());
		assertEquals("Office rent", v.getPaidFor());
		assertEquals("40", v.getAmount());
		assertEquals("Cash", v.getPaidMethod());
		assertEquals("2026-12-02", v.getDate());
		assertEquals("09:00", v.getTime());
		assertEquals("USD", v.getCurrency());
		assertNull(db.getPaymentVoucher("99").getId());

		// "rent" finds the voucher whose purpose is "Office rent", a match on part of the text.
		List<PaymentVoucher> found = db.searchPaymentVouchers("rent", "", "");
		assertEquals(1, found.size());
		assertEquals("Acme", found.get(0).getPaidTo());
		assertEquals(40.0, db.sumPaymentVouchers("rent", "", ""), 0.001);
		// The unfiltered total is 40 + 2.5 = 42.5.
		assertEquals(42.5, db.sumPaymentVouchers("", "", ""), 0.001);
		assertEquals(0.0, db.sumPaymentVouchers("Zed", "", ""), 0.001);
		assertEquals(42.5, db.getPaymentVoucherTotal(), 0.001);
		// getAllPaymentVouchers order is not asserted, so the methods are compared as a set.
		HashSet<String> methods = new HashSet<String>();
		for (PaymentVoucher listed : db.getAllPaymentVouchers()) {
			methods.add(listed.getPaidMethod());
		}
		assertEquals(Set.of("Cash", "Cheque"), methods);

		db.deletePaymentVoucher(v);
		assertNull(db.getPaymentVoucher("1").getId());
		assertEquals(1, db.getAllPaymentVouchers().size());
	}

	@Test
	public void customers() {
		// insertCustomer returns the new row id while the object's own id stays null.
		assertEquals(1, db.insertCustomer(customer(null, "Ann")));
		assertEquals(2, db.insertCustomer(customer(null, "Ben")));

		Customer c = db.getCustomer("1");
		assertEquals("Ann", c.getName());
		assertEquals("555-Ann", c.getPhone());
		assertEquals("Ann@example.com", c.getEmail());

		// Customers list newest first, like receipts.
		List<Customer> all = db.getAllCustomers();
		assertEquals("2", all.get(0).getId());
		assertEquals("1", all.get(1).getId());
		List<Customer> found = db.searchCustomers("Be", "", "");
		assertEquals(1, found.size());
		assertEquals("Ben", found.get(0).getName());

		db.updateCustomer(customer("1", "Anna"));
		// Updating an id that has no row changes nothing and adds no row, as the count of 2 below
		// shows.
		db.updateCustomer(customer("99", "Nobody"));
		assertEquals("Anna", db.getCustomer("1").getName());
		assertEquals("Ben", db.getCustomer("2").getName());
		assertEquals(2, db.getAllCustomers().size());

		// c was loaded before the rename, yet deleting it still removes row 1.
		db.deleteCustomer(c);
		assertNull(db.getCustomer("1").getId());
		assertEquals(1, db.getAllCustomers().size());
	}

	@Test
	public void itemsSave() {
		Item item = new Item();
		item.setName("Pen");
		item.setDescription("Blue ink");
		item.setUnitPrice("1.20");
		long id = db.insertItem(item);
		assertEquals(1, id);

		// The row is read with a raw query, which also pins the ITEMS column names.
		SQLiteDatabase database = db.getReadableDatabase();
		Cursor cursor = database.rawQuery(
				"SELECT ItemName, ItemDesc, UnitPrice FROM ITEMS where id = ?",
				new String[] { String.valueOf(id) });
		assertTrue(cursor.moveToFirst());
		assertEquals("Pen", cursor.getString(0));
		assertEquals("Blue ink", cursor.getString(1));
		// UnitPrice is text, so "1.20" keeps its trailing zero, unlike receipt amounts.
		assertEquals("1.20", cursor.getString(2));
		cursor.close();
		database.close();
	}

	@Test
	public void companyDetails() {
		// Before any update the profile reads as empty strings and a null logo, not as a null
		// object.
		CompanyDetails first = db.getCompanyDetails();
		assertEquals("", first.getCompanyName());
		assertEquals("", first.getContactNumber());
		assertNull(first.getLogo());

		CompanyDetails d = new CompanyDetails();
		d.setCompanyName("Shop");
		d.setPersonName("Pat");
		d.setAddress("1 Main St");
		d.setTaxId("T-9");
		d.setEmailId("pat@shop.example");
		d.setContactNumber("555-0100");
		d.setLogo(new byte[] { 7, 8 });
		db.updateCompanyDetails(d);

		CompanyDetails sig = new CompanyDetails();
		sig.setSignature(new byte[] { 9 });
		// sig sets only the signature; the read below shows the other fields were not blanked.
		db.updateCompanySignature(sig);

		CompanyDetails saved = db.getCompanyDetails();
		assertEquals("Shop", saved.getCompanyName());
		assertEquals("Pat", saved.getPersonName());
		assertEquals("1 Main St", saved.getAddress());
		assertEquals("T-9", saved.getTaxId());
		assertEquals("pat@shop.example", saved.getEmailId());
		assertEquals("555-0100", saved.getContactNumber());
		assertArrayEquals(new byte[] { 7, 8 }, saved.getLogo());
		assertArrayEquals(new byte[] { 9 }, saved.getSignature());
	}

	/** Leaves a database as an earlier release did: no signature columns, at the given version. */
	private void oldDatabase(int version, String... moreSql) {
		// Uses the file name the new helper then opens; the tables copy the older schema.
		SQLiteDatabase old = context.openOrCreateDatabase("SQLiteDatabase.db", Context.MODE_PRIVATE, null);
		old.execSQL("CREATE TABLE RECEIPTS (id INTEGER PRIMARY KEY AUTOINCREMENT, rdate TEXT, rtime TEXT,"
				+ " rfrom TEXT, ramount REAL, rfor TEXT, rby TEXT, rmethod TEXT, rcurrency string,"
				+ " rfromid string, voidme string, header string, footer string)");
		old.execSQL("CREATE TABLE COMPANYDETAILS (companyname text, personname text, address text,"
				+ " taxid text, emailid text, contactnumber text, logo blob)");
		old.execSQL("CREATE TABLE CUSTOMERS (id INTEGER PRIMARY KEY AUTOINCREMENT, cname TEXT, cphone TEXT, cemail TEXT)");
		old.execSQL("CREATE TABLE PAYMENT_VOUCHER (id INTEGER PRIMARY KEY AUTOINCREMENT, pdate TEXT, ptime TEXT,"
				+ " paidby TEXT, paidto TEXT, amount REAL, paidfor TEXT, paidmethod TEXT, paidtoid TEXT, paidcurrency TEXT)");
		old.execSQL("CREATE TABLE VENDORS (id INTEGER PRIMARY KEY AUTOINCREMENT, cname TEXT, cphone TEXT, cemail TEXT)");
		old.execSQL("CREATE TABLE ITEMS (id INTEGER PRIMARY KEY AUTOINCREMENT, ItemName TEXT, ItemDesc TEXT, UnitPrice TEXT)");
		for (String sql : moreSql) {
			old.execSQL(sql);
		}
		// One stored row lets the upgrade tests check that old data survives and that the next
		// insert gets id 2.
		old.execSQL("INSERT INTO RECEIPTS (rfrom, ramount, voidme) VALUES (?, ?, ?)", new Object[] { "Old", 5, "0" });
		// The stored version number is what makes the next helper treat the file as old and
		// upgrade it.
		old.setVersion(version);
		old.close();
	}

	@Test
	public void upgradeFromVersion13() {
		// Version 13 has no CURRENCY table, yet after the upgrade all 151 codes must be present.
		oldDatabase(13);
		db = new DatabaseHelper(context);

		assertEquals("Old", db.getReceipt("1").getFrom());
		assertEquals(151, db.getCurrencyCodes().size());
		byte[] signature = { 4, 5 };
		long id = db.insertReceipt(receipt("New", "3", "2026-12-10", signature));
		assertEquals(2, id);
		// The signature blob can only round-trip if the upgrade added that column to RECEIPTS.
		assertArrayEquals(signature, db.getReceipt("2").getSignature());
	}

	@Test
	public void upgradeFromVersion14AddsSignatures() {
		// Version 14 already has an empty CURRENCY table, so this test centres on the signature
		// columns.
		oldDatabase(14, "CREATE TABLE CURRENCY (id INTEGER PRIMARY KEY AUTOINCREMENT, ISO TEXT, symbol TEXT,"
				+ " code integer, currencydesc TEXT, countryname TEXT)");
		db = new DatabaseHelper(context);

		byte[] signature = { 6 };
		assertEquals(2, db.insertReceipt(receipt("New", "3", "2026-12-10", signature)));
		assertArrayEquals(signature, db.getReceipt("2").getSignature());
		db.getCompanyDetails();
		CompanyDetails sig = new CompanyDetails();
		sig.setSignature(signature);
		db.updateCompanySignature(sig);
		// The company signature column must exist after the upgrade too, checked by a write and a
		// read-back.
		assertArrayEquals(signature, db.getCompanyDetails().getSignature());
	}
}
