/*
 * Stores the app's receipts, payment vouchers, customers, items, company details and a currency
 * lookup table in one SQLite file. The schema lives in SQL string fields: onCreate runs
 * createTables on a new install, and onUpgrade walks the numbered upgrade steps and then calls
 * createTables. Each query or write method opens the database with getReadableDatabase, keeps the
 * handle in the shared database field, runs one query or write, and closes it before returning.
 * Rows are copied into v4 model objects as strings, and the sum methods add amounts parsed from
 * those strings.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import v4.CompanyDetails;
import v4.Customer;
import v4.Item;
import v4.PaymentVoucher;
import v4.Receipt;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Shared by every data method: each one reassigns it on entry and closes it before returning,
	 * so two calls running at once on the same instance would overwrite each other's handle.
	 */
	private SQLiteDatabase database;
	/**
	 * Read only by insertPaymentVoucher, which passes it to Toast.makeText.
	 */
	Context context;
	/**
	 * Each ALTER string adds a column that the matching CREATE string already has, so only
	 * databases created at an older version run them, from upgradeFromVersion.
	 */
	private String addLogoSql = "ALTER TABLE COMPANYDETAILS  ADD COLUMN logo blob";

	private String addVoidSql = "ALTER TABLE RECEIPTS  ADD COLUMN voidme string";

	private String addReceiptSignatureSql = "ALTER TABLE RECEIPTS  ADD COLUMN signature string";
	private String addCompanySignatureSql = "ALTER TABLE COMPANYDETAILS  ADD COLUMN signature blob";

	/**
	 * Kept to a single row by the methods here: getCompanyDetails inserts a blank row when the
	 * table is empty, and both update methods change every row because they pass an empty where
	 * clause.
	 */
	private String createCompanyTableSql = "CREATE TABLE COMPANYDETAILS ("
			+ "companyname text, " + "personname text, " + "address text, "
			+ "taxid text, " + "emailid text, " + "contactnumber text, "
			+ "logo blob, " + "signature blob)";
	/**
	 * ramount is declared REAL, but every reader fetches it with getString and parses it back to a
	 * double, so a stored 12.5 comes back as the text "12.5".
	 */
	private String createReceiptsTableSql = "CREATE TABLE RECEIPTS (id	        INTEGER PRIMARY KEY AUTOINCREMENT," +
											"rdate	    TEXT," +
											"rcurrency  TEXT," +
                                            "rtime	    TEXT," +
                                            "rfrom	    TEXT," +
                                            " ramount	REAL," +
                                            "rfor	    TEXT," +
                                            "rby	    TEXT," +
                                            "rmethod	TEXT," +
                                            " rfromid    TEXT," +
                                            " voidme     TEXT," +
                                            "header     TEXT," +
                                            "footer     TEXT,"+
                                            "signature blob);";
	/**
	 * Parallels RECEIPTS for money paid out; amount is REAL and is read back as a string in the
	 * same way as ramount.
	 */
	private String createPaymentVoucherTableSql = "CREATE TABLE PAYMENT_VOUCHER ( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
													"pdate	TEXT, " +
													" ptime	TEXT, " +
                                                    " paidby TEXT, " +
                                                    " paidto TEXT, " +
                                                    " amount REAL, " +
                                                    " paidfor TEXT, " +
                                                    " paidmethod TEXT, " +
													" paidtoid TEXT, "+
													" paidcurrency TEXT);";

	/**
	 * Queried by searchCustomers, getAllCustomers and getCustomer, and changed by insertCustomer,
	 * updateCustomer and deleteCustomer, all keyed on the AUTOINCREMENT id.
	 */
	private String createCustomersTableSql = "CREATE TABLE CUSTOMERS " +
                                            "(id	INTEGER PRIMARY KEY AUTOINCREMENT," +
                                            "	cname	TEXT," +
                                            " cphone TEXT," +
                                            "	cemail	TEXT);";
    private String createVendorsTableSql = "CREATE TABLE VENDORS (id	INTEGER PRIMARY KEY AUTOINCREMENT," +
                                            "	cname	TEXT," +
                                            " cphone TEXT," +
                                            "	cemail	TEXT);";
    //Item
	private String createItemsTableSql = 
			"CREATE TABLE ITEMS ( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
									"ItemName	TEXT, " +
									" ItemDesc	TEXT, " +
									" UnitPrice TEXT);";
	
	private String addHeaderSql = "ALTER TABLE RECEIPTS  ADD COLUMN header string";
	private String addFooterSql = "ALTER TABLE RECEIPTS  ADD COLUMN footer string";
	
	/**
	 * Filled once by insertCurrenciesSql; getCurrencyCodes and getCurrencySymbol only read it,
	 * matching on the ISO column.
	 */
	private String createCurrencyTableSql = "CREATE TABLE CURRENCY ( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
											"ISO	TEXT, " +
											" symbol	TEXT, " +
											" code	integer, " +
											" currencydesc	TEXT, " +
											" countryname TEXT)";
	
	/**
	 * One row per country, so an ISO code recurs on several rows and getCurrencyCodes needs
	 * DISTINCT; two rows have a NULL symbol. The doubled quote inside a country name is SQL
	 * escaping for a single apostrophe.
	 */
	private String insertCurrenciesSql = "INSERT INTO currency (iso,symbol,code,currencydesc,countryname) VALUES "  
		+ " ('AED','د.إ',784,'UAE Dirham','UAE'),"  
		+ " ('AFN','Af',971,'Afghani','Afghanistan'),"  
		+ " ('ALL','L',8,'Lek','Albania'),"  
		+ " ('AMD','Դ',51,'Armenian Dram','Armenia'),"  
		+ " ('AOA','Kz',973,'Kwanza','Angola'),"  
		+ " ('ARS','$',32,'Argentine Peso','Argentina'),"  
		+ " ('AUD','$',36,'Australian Dollar','Australia'),"  
		+ " ('AUD','$',36,'Australian Dollar','Kiribati'),"  
		+ " ('AUD','$',36,'Australian Dollar','Coconut Islands'),"  
		+ " ('AUD','$',36,'Australian Dollar','Nauru'),"  
		+ " ('AUD','$',36,'Australian Dollar','Tuvalu'),"  
		+ " ('AWG','ƒ',533,'Aruban Guilder/Florin','Aruba'),"  
		+ " ('AZN','ман',944,'Azerbaijanian Manat','Azerbaijan'),"  
		+ " ('BAM','КМ',977,'Konvertibilna Marka','Bosnia and Herzegovina'),"  
		+ " ('BBD','$',52,'Barbados Dollar','Barbados'),"  
		+ " ('BDT','৳',50,'Taka','Bangladesh'),"  
		+ " ('BGN','лв',975,'Bulgarian Lev','Bulgaria'),"  
		+ " ('BHD','ب.د',48,'Bahraini Dinar','Bahrain'),"  
		+ " ('BIF','₣',108,'Burundi Franc','Burundi'),"  
		+ " ('BMD','$',60,'Bermudian Dollar','Bermuda'),"  
		+ " ('BND','$',96,'Brunei Dollar','Brunei'),"  
		+ " ('BOB','Bs.',68,'Boliviano','Bolivia'),"  
		+ " ('BRL','R$',986,'Brazilian Real','Brazil'),"  
		+ " ('BSD','$',44,'Bahamian Dollar','Bahamas'),"  
		+ " ('BTN','Nu',64,'Ngultrum','Bhutan'),"  
		+ " ('BWP','P',72,'Pula','Botswana'),"  
		+ " ('BYN','Br',933,'Belarusian Ruble','Belarus'),"  
		+ " ('BZD','$',84,'Belize Dollar','Belize'),"  
		+ " ('CAD','$',124,'Canadian Dollar','Canada'),"  
		+ " ('CDF','₣',976,'Congolese Franc','Congo (Kinshasa)'),"  
		+ " ('CHF','₣',756,'Swiss Franc','Lichtenstein'),"  
		+ " ('CHF','₣',756,'Swiss Franc','Switzerland'),"  
		+ " ('CLP','$',152,'Chilean Peso','Chile'),"  
		+ " ('CNY','¥',156,'Yuan','China'),"  
		+ " ('COP','$',170,'Colombian Peso','Colombia'),"  
		+ " ('CRC','₡',188,'Costa Rican Colon','Costa Rica'),"  
		+ " ('CUP','$',192,'Cuban Peso','Cuba'),"  
		+ " ('CVE','$',132,'Cape Verde Escudo','Cape Verde'),"  
		+ " ('CZK','Kč',203,'Czech Koruna','Czech Republic'),"  
		+ " ('DJF','₣',262,'Djibouti Franc','Djibouti'),"  
		+ " ('DKK','kr',208,'Danish Krone','Denmark'),"  
		+ " ('DOP','$',214,'Dominican Peso','Dominican Republic'),"  
		+ " ('DZD','د.ج',12,'Algerian Dinar','Algeria'),"  
		+ " ('EGP','£',818,'Egyptian Pound','Egypt'),"  
		+ " ('ERN','Nfk',232,'Nakfa','Eritrea'),"  
		+ " ('ETB','ETB',230,'Ethiopian Birr','Ethiopia'),"  
		+ " ('EUR','€',978,'Euro','Akrotiri and Dhekelia'),"  
		+ " ('EUR','€',978,'Euro','Andorra'),"  
		+ " ('EUR','€',978,'Euro','Austria'),"  
		+ " ('EUR','€',978,'Euro','Belgium'),"  
		+ " ('EUR','€',978,'Euro','Cyprus'),"  
		+ " ('EUR','€',978,'Euro','Estonia'),"  
		+ " ('EUR','€',978,'Euro','Finland'),"  
		+ " ('EUR','€',978,'Euro','France'),"  
		+ " ('EUR','€',978,'Euro','Germany'),"  
		+ " ('EUR','€',978,'Euro','Greece'),"  
		+ " ('EUR','€',978,'Euro','Ireland'),"  
		+ " ('EUR','€',978,'Euro','Italy'),"  
		+ " ('EUR','€',978,'Euro','Kosovo'),"  
		+ " ('EUR','€',978,'Euro','Latvia'),"  
		+ " ('EUR','€',978,'Euro','Lithuania'),"  
		+ " ('EUR','€',978,'Euro','Luxembourg'),"  
		+ " ('EUR','€',978,'Euro','Malta'),"  
		+ " ('EUR','€',978,'Euro','Monaco'),"  
		+ " ('EUR','€',978,'Euro','Montenegro'),"  
		+ " ('EUR','€',978,'Euro','Netherlands'),"  
		+ " ('EUR','€',978,'Euro','Portugal'),"  
		+ " ('EUR','€',978,'Euro','San-Marino'),"  
		+ " ('EUR','€',978,'Euro','Slovakia'),"  
		+ " ('EUR','€',978,'Euro','Slovenia'),"  
		+ " ('EUR','€',978,'Euro','Spain'),"  
		+ " ('EUR','€',978,'Euro','Vatican'),"  
		+ " ('FJD','$',242,'Fiji Dollar','Fiji'),"  
		+ " ('FKP','£',238,'Falkland Islands Pound','Falkland Islands'),"  
		+ " ('GBP','£',826,'Pound Sterling','Alderney'),"  
		+ " ('GBP','£',826,'Pound Sterling','British Indian Ocean Territory'),"  
		+ " ('GBP','£',826,'Pound Sterling','Great Britain'),"  
		+ " ('GBP','£',826,'Pound Sterling','Isle of Maine'),"  
		+ " ('GEL','ლ',981,'Lari','Georgia'),"  
		+ " ('GEL','ლ',981,'Lari','South Ossetia'),"  
		+ " ('GHS','₵',936,'Cedi','Ghana'),"  
		+ " ('GIP','£',292,'Gibraltar Pound','Gibraltar'),"  
		+ " ('GMD','D',270,'Dalasi','Gambia'),"  
		+ " ('GNF','₣',324,'Guinea Franc','Guinea'),"  
		+ " ('GTQ','Q',320,'Quetzal','Guatemala'),"  
		+ " ('GYD','$',328,'Guyana Dollar','Guyana'),"  
		+ " ('HKD','$',344,'Hong Kong Dollar','Hong Kong'),"  
		+ " ('HNL','L',340,'Lempira','Honduras'),"  
		+ " ('HRK','Kn',191,'Croatian Kuna','Croatia'),"  
		+ " ('HTG','G',332,'Gourde','Haiti'),"  
		+ " ('HUF','Ft',348,'Forint','Hungary'),"  
		+ " ('IDR','Rp',360,'Rupiah','Indonesia'),"  
		+ " ('ILS','₪',376,'New Israeli Shekel','Israel'),"  
		+ " ('ILS','₪',376,'New Israeli Shekel','Palestine'),"  
		+ " ('INR','₹',356,'Indian Rupee','India'),"  
		+ " ('IQD','ع.د',368,'Iraqi Dinar','Iraq'),"  
		+ " ('IRR','﷼',364,'Iranian Rial','Iran'),"  
		+ " ('ISK','Kr',352,'Iceland Krona','Iceland'),"  
		+ " ('JMD','$',388,'Jamaican Dollar','Jamaica'),"  
		+ " ('JOD','د.ا',400,'Jordanian Dinar','Jordan'),"  
		+ " ('JPY','¥',392,'Yen','Japan'),"  
		+ " ('KES','Sh',404,'Kenyan Shilling','Kenya'),"  
		+ " ('KGS','KGS',417,'Som','Kyrgyzstan'),"  
		+ " ('KHR','៛',116,'Riel','Cambodia'),"  
		+ " ('KPW','₩',408,'North Korean Won','North Korea'),"  
		+ " ('KRW','₩',410,'South Korean Won','South Korea'),"  
		+ " ('KWD','د.ك',414,'Kuwaiti Dinar','Kuwait'),"  
		+ " ('KYD','$',136,'Cayman Islands Dollar','Cayman Islands'),"  
		+ " ('KZT','〒',398,'Tenge','Kazakhstan'),"  
		+ " ('LAK','₭',418,'Kip','Laos'),"  
		+ " ('LBP','ل.ل',422,'Lebanese Pound','Lebanon'),"  
		+ " ('LKR','Rs',144,'Sri Lanka Rupee','Sri Lanka'),"  
		+ " ('LRD','$',430,'Liberian Dollar','Liberia'),"  
		+ " ('LSL','L',426,'Loti','Lesotho'),"  
		+ " ('LYD','ل.د',434,'Libyan Dinar','Libya'),"  
		+ " ('MAD','د.م.',504,'Moroccan Dirham','Morocco'),"  
		+ " ('MDL','L',498,'Moldovan Leu','Moldova'),"  
		+ " ('MGA',NULL,969,'Malagasy Ariary','Madagascar'),"  
		+ " ('MKD','ден',807,'Denar','Macedonia'),"  
		+ " ('MMK','K',104,'Kyat','Myanmar (Burma)'),"  
		+ " ('MNT','₮',496,'Tugrik','Mongolia'),"  
		+ " ('MOP','P',446,'Pataca','Macao'),"  
		+ " ('MRU','UM',929,'Ouguiya','Mauritania'),"  
		+ " ('MUR','₨',480,'Mauritius Rupee','Mauritius'),"  
		+ " ('MVR','ރ.',462,'Rufiyaa','Maldives'),"  
		+ " ('MWK','MK',454,'Kwacha','Malawi'),"  
		+ " ('MXN','$',484,'Mexican Peso','Mexico'),"  
		+ " ('MYR','RM',458,'Malaysian Ringgit','Malaysia'),"  
		+ " ('MZN','MTn',943,'Metical','Mozambique'),"  
		+ " ('NAD','$',516,'Namibia Dollar','Namibia'),"  
		+ " ('NGN','₦',566,'Naira','Nigeria'),"  
		+ " ('NIO','C$',558,'Cordoba Oro','Nicaragua'),"  
		+ " ('NOK','kr',578,'Norwegian Krone','Norway'),"  
		+ " ('NPR','₨',524,'Nepalese Rupee','Nepal'),"  
		+ " ('NZD','$',554,'New Zealand Dollar','Cook Islands'),"  
		+ " ('NZD','$',554,'New Zealand Dollar','New Zealand'),"  
		+ " ('NZD','$',554,'New Zealand Dollar','Niue'),"  
		+ " ('NZD','$',554,'New Zealand Dollar','Pitcairn Island'),"  
		+ " ('OMR','ر.ع.',512,'Rial Omani','Oman'),"  
		+ " ('PAB','B/.',590,'Balboa','Panama'),"  
		+ " ('PEN','S/.',604,'Nuevo Sol','Peru'),"  
		+ " ('PGK','K',598,'Kina','Papua New Guinea'),"  
		+ " ('PHP','₱',608,'Philippine Peso','Philippines'),"  
		+ " ('PKR','₨',586,'Pakistan Rupee','Pakistan'),"  
		+ " ('PLN','zł',985,'PZloty','Poland'),"  
		+ " ('PYG','₲',600,'Guarani','Paraguay'),"  
		+ " ('QAR','ر.ق',634,'Qatari Rial','Qatar'),"  
		+ " ('RON','L',946,'Leu','Romania'),"  
		+ " ('RSD','din',941,'Serbian Dinar','Kosovo'),"  
		+ " ('RSD','din',941,'Serbian Dinar','Serbia'),"  
		+ " ('RUB','р.',643,'Russian Ruble','Russia'),"  
		+ " ('RUB','р.',643,'Russian Ruble','South Ossetia'),"  
		+ " ('RWF','₣',646,'Rwanda Franc','Rwanda'),"  
		+ " ('SAR','ر.س',682,'Saudi Riyal','Saudi Arabia'),"  
		+ " ('SBD','$',90,'Solomon Islands Dollar','Solomon Islands'),"  
		+ " ('SCR','₨',690,'Seychelles Rupee','Seychelles'),"  
		+ " ('SDG','£',938,'Sudanese Pound','Sudan'),"  
		+ " ('SEK','kr',752,'Swedish Krona','Sweden'),"  
		+ " ('SGD','$',702,'Singapore Dollar','Singapore'),"  
		+ " ('SHP','£',654,'Saint Helena Pound','Ascension Island'),"  
		+ " ('SHP','£',654,'Saint Helena Pound','Saint Helena'),"  
		+ " ('SHP','£',654,'Saint Helena Pound','Tristan da Cunha'),"  
		+ " ('SLL','Le',694,'Leone','Sierra Leone'),"  
		+ " ('SOS','Sh',706,'Somali Shilling','Somalia'),"  
		+ " ('SRD','$',968,'Suriname Dollar','Suriname'),"  
		+ " ('STN','Db',930,'Dobra','Sao Tome and Principe'),"  
		+ " ('SYP','ل.س',760,'Syrian Pound','Syria'),"  
		+ " ('SZL','L',748,'Lilangeni','Swaziland'),"  
		+ " ('THB','฿',764,'Baht','Thailand'),"  
		+ " ('TJS','ЅМ',972,'Somoni','Tajikistan'),"  
		+ " ('TMT','m',934,'Manat','Turkmenistan'),"  
		+ " ('TND','د.ت',788,'Tunisian Dinar','Tunisia'),"  
		+ " ('TOP','T$',776,'Pa’anga','Tonga'),"  
		+ " ('TRY','₤',949,'Turkish Lira','North Cyprus'),"  
		+ " ('TRY','₤',949,'Turkish Lira','Turkey'),"  
		+ " ('TTD','$',780,'Trinidad and Tobago Dollar','Trinidad and Tobago'),"  
		+ " ('TWD','$',901,'Taiwan Dollar','Taiwan'),"  
		+ " ('TZS','Sh',834,'Tanzanian Shilling','Tanzania'),"  
		+ " ('UAH','₴',980,'Hryvnia','Ukraine'),"  
		+ " ('UGX','Sh',800,'Uganda Shilling','Uganda'),"  
		+ " ('USD','$',840,'US Dollar','American Samoa'),"  
		+ " ('USD','$',840,'US Dollar','British Indian Ocean Territory'),"  
		+ " ('USD','$',840,'US Dollar','British Virgin Islands'),"  
		+ " ('USD','$',840,'US Dollar','Guam'),"  
		+ " ('USD','$',840,'US Dollar','Haiti'),"  
		+ " ('USD','$',840,'US Dollar','Marshall Islands'),"  
		+ " ('USD','$',840,'US Dollar','Micronesia'),"  
		+ " ('USD','$',840,'US Dollar','Northern Mariana Islands'),"  
		+ " ('USD','$',840,'US Dollar','Pacific Remote islands'),"  
		+ " ('USD','$',840,'US Dollar','Palau'),"  
		+ " ('USD','$',840,'US Dollar','Panama'),"  
		+ " ('USD','$',840,'US Dollar','Puerto Rico'),"  
		+ " ('USD','$',840,'US Dollar','Turks and Caicos Islands'),"  
		+ " ('USD','$',840,'US Dollar','United States of America'),"  
		+ " ('USD','$',840,'US Dollar','US Virgin Islands'),"  
		+ " ('UYU','$',858,'Peso Uruguayo','Uruguay'),"  
		+ " ('UZS',NULL,860,'Uzbekistan Sum','Uzbekistan'),"  
		+ " ('VEF','Bs F',937,'Bolivar Fuerte','Venezuela'),"  
		+ " ('VND','₫',704,'Dong','Vietnam'),"  
		+ " ('VUV','Vt',548,'Vatu','Vanuatu'),"  
		+ " ('WST','T',882,'Tala','Samoa'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Benin'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Burkina Faso'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Cameroon'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Central African Republic'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Chad'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Congo (Brazzaville)'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Côte d''Ivoire'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Equatorial Guinea'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Gabon'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Guinea-Bissau'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Mali'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Niger'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Senegal'),"  
		+ " ('XAF','₣',950,'CFA Franc BCEAO','Togo'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Anguilla'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Antigua and Barbuda'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Dominica'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Grenada'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Montserrat'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Saint Kitts and Nevis'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Saint Lucia'),"  
		+ " ('XCD','$',951,'East Caribbean Dollar','Saint Vincent and Grenadine'),"  
		+ " ('XPF','₣',953,'CFP Franc','French Polynesia'),"  
		+ " ('XPF','₣',953,'CFP Franc','New Caledonia'),"  
		+ " ('XPF','₣',953,'CFP Franc','Wallis and Futuna'),"  
		+ " ('YER','﷼',886,'Yemeni Rial','Yemen'),"  
		+ " ('ZAR','R',710,'Rand','Lesotho'),"  
		+ " ('ZAR','R',710,'Rand','Namibia'),"  
		+ " ('ZAR','R',710,'Rand','South Africa'),"  
		+ " ('ZMW','ZK',967,'Zambian Kwacha','Zambia'),"  
		+ " ('ZWL','$',932,'Zimbabwe Dollar','Zimbabwe')"  ;
		


	/**
	 * The file name and version 15 go to SQLiteOpenHelper; when a device holds a lower version,
	 * opening the database calls onUpgrade with that old number.
	 */
	public DatabaseHelper(Context context) {
		super(context, "SQLiteDatabase.db", null, 15);
		this.context = context;
	}

	/**
	 * Steps run in rising order, each only when oldVersion is below its number, so a device at
	 * version 8 runs steps 9 through 15. Every step has its own try, so a step that throws is
	 * logged and the later steps still run.
	 */
	private void upgradeFromVersion(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		if (oldVersion < 5) {
			try {
				// Adds the currency column for receipts written before currencies were stored.
				db.execSQL("ALTER TABLE RECEIPTS ADD COLUMN rcurrency string;");
			} catch (SQLiteException e) {
				Log.w("ContentValues",
						"Altering Currency column RECEIPTS: "
								+ e.getMessage());
			}
		}
		if (oldVersion < 6) {
			try {
				// A failure here, such as the table already existing, is only logged.
				db.execSQL(createCompanyTableSql);

			} catch (SQLiteException e) {
				Log.w("ContentValues",
						"company details table created" + e.getMessage());
			}

		}
		if (oldVersion < 7) {
			try {
				// Both statements share one try, so if the ALTER throws, the CUSTOMERS table below
				// it is not created in this step.
				db.execSQL("ALTER TABLE RECEIPTS ADD COLUMN rfromid string;");
				db.execSQL(createCustomersTableSql);

			} catch (SQLiteException e) {
				Log.w("ContentValues",
						"Customer details table created" + e.getMessage());
			}

		}

		if (oldVersion < 8) {
			try {
				// Adds the logo blob that getCompanyDetails and updateCompanyDetails read and
				// write.
				db.execSQL(addLogoSql);
			} catch (SQLiteException e) {
				Log.w("ContentValues", "add company logo" + e.getMessage());
			}
		}

		if (oldVersion < 9) {
			try {
				// As in the step above, a throw from the first CREATE skips the second in this
				// step.
				db.execSQL(createPaymentVoucherTableSql);
				db.execSQL(createVendorsTableSql);
			} catch (SQLiteException e) {
				Log.w("ContentValues", "add company logo" + e.getMessage());
			}
		}
		if (oldVersion < 10) {
			try {
				// Adds the voidme column that voidReceipt sets and getAllReceipts and getReceipt
				// read.
				db.execSQL(addVoidSql);
			} catch (SQLiteException e) {
				Log.w("ContentValues", "Void field added!" + e.getMessage());
			}
		}
		if(oldVersion < 11)
		{
			try{
				// Creates ITEMS, the table insertItem writes to.
				db.execSQL(createItemsTableSql);
			}catch(SQLiteException e)
			{
				Log.w("ContentValues", "items table added!" + e.getMessage());
			}
		}
		if(oldVersion < 12)
		{
			try{
				// Runs the same column add as the step below 10, so on a database that already
				// passed that step it throws a duplicate-column error, which is logged.
				db.execSQL(addVoidSql);
			}catch(SQLiteException e)
			{
				Log.w("ContentValues", "items table added!" + e.getMessage());
			}
		}
		if(oldVersion < 13)
		{
			try{
				// Sharing one try, a throw from the header column skips the footer column.
				db.execSQL(addHeaderSql);
				db.execSQL(addFooterSql);
			}catch(SQLiteException e)
			{
				Log.w("ContentValues", "header footer added!" + e.getMessage());
			}
		}
		
		if(oldVersion < 14)
		{
			try{
				// The table is created before it is filled; if the CREATE throws, the seed insert
				// in the same try does not run.
				db.execSQL(createCurrencyTableSql);
				db.execSQL(insertCurrenciesSql);
			}catch(SQLiteException e)
			{
				Log.w("ContentValues", "header footer added!" + e.getMessage());
			}
		}
		
		// Adds the signature columns to a database from version 14 or earlier.
		if(oldVersion < 15)
		{
			try{
				// Receipt and company signatures are added together; a throw on the first skips
				// the second.
				db.execSQL(addReceiptSignatureSql);
				db.execSQL(addCompanySignatureSql);
			}catch(SQLiteException e)
			{
				Log.w("ContentValues", "signature in receipts added!" + e.getMessage());
			}
		}
		// On an upgraded database RECEIPTS already exists, so the first CREATE in createTables
		// throws and its catch skips the remaining statements, including the currency insert, so
		// seed rows are not added twice.
		createTables(db);

	}

	/**
	 * Builds the schema at the current version for onCreate. All statements share one try, so
	 * their order matters: the first that throws stops the rest, and the currency rows are
	 * inserted only after their table is created.
	 */
	private void createTables(SQLiteDatabase db) {
		try {
			db.execSQL(createReceiptsTableSql);
			db.execSQL(createCompanyTableSql);
			db.execSQL(createCustomersTableSql);
			db.execSQL(createPaymentVoucherTableSql);
			db.execSQL(createItemsTableSql);
			db.execSQL(createCurrencyTableSql);
			db.execSQL(insertCurrenciesSql);
		} catch (SQLiteException e) {
			Log.e("ContentValues", "Unable to create Table Receipts:", e);
		}
	}

	/**
	 * Adds the amount of each voucher matched by the same filter as searchPaymentVouchers, so the
	 * sum and that list cover the same rows. Each matched row must hold a numeric amount, since it
	 * is parsed with Double.parseDouble.
	 */
	public double sumPaymentVouchers(String condition, String method, String address) {

		// A failure in this first open is swallowed; the open below runs again outside any try.
		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}

		// Opened a second time outside the try, so if opening fails here the exception reaches the
		// caller.
		database = this.getReadableDatabase();
		// Prefix matches on paidto, paidby, amount and id, and a contains match on paidfor. SQLite
		// LIKE ignores ASCII case, so "ab" matches a payee stored as "Abc".
		String sql = "SELECT  * FROM Payment_voucher where ( paidto like ? or paidby like ?"
				+ " or amount like ? or paidfor like ? or id like ?) ";
				 
		// An empty condition turns every pattern into "%", which matches every non-NULL value, so
		// all vouchers with such a value are summed. For condition "5", amounts 50 and 5.5 both
		// match on the amount prefix and add to 55.5.
		Cursor cursor = database.rawQuery(sql, new String[] { condition + "%", condition + "%",
				condition + "%", "%" + condition + "%", condition + "%" });
		double x = 0.0;
		// The cursor starts before the first row, so the moveToNext inside the loop lands on row 0
		// first and the loop visits each row exactly once.
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();
				x += Double
						.parseDouble(cursor.getString(cursor.getColumnIndex("amount")));
			}
		}
		cursor.close();
		database.close();
		return x;
	}

	/**
	 * Lists the vouchers that sumPaymentVouchers adds up, with the same five patterns in the same
	 * order; paidtoid is not copied into the results.
	 */
	public ArrayList<PaymentVoucher> searchPaymentVouchers(String condition, String method, String address) {
		database = this.getReadableDatabase();
		String sql = "SELECT  * FROM Payment_voucher where ( paidto like ? or paidby like ?"
				+ " or amount like ? or paidfor like ? or id like ?) ";
				
		Log.d("query", sql);
		ArrayList<PaymentVoucher> vouchers = new ArrayList<PaymentVoucher>();

		// The placeholder values line up with the five LIKE clauses: prefix for paidto, paidby,
		// amount and id, and contains for paidfor.
		Cursor cursor = database.rawQuery(sql, new String[] { condition + "%", condition + "%",
				condition + "%", "%" + condition + "%", condition + "%" });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				PaymentVoucher v = new PaymentVoucher();
				v.setId(cursor.getString(cursor.getColumnIndex("id")));
				v.setPaidTo(cursor.getString(cursor.getColumnIndex("paidto")));
				v.setPaidBy(cursor.getString(cursor.getColumnIndex("paidby")));
				v.setDate(cursor.getString(cursor.getColumnIndex("pdate")));
				v.setTime(cursor.getString(cursor.getColumnIndex("ptime")));
				v.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
				v.setPaidMethod(cursor.getString(cursor.getColumnIndex("paidmethod")));
				v.setPaidFor(cursor.getString(cursor.getColumnIndex("paidfor")));
				v.setCurrency(cursor.getString(cursor.getColumnIndex("paidcurrency")));
				vouchers.add(v);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return vouchers;
	}

	/**
	 * Prefix match on the customer name only, newest ids first; an empty condition matches every
	 * customer whose name is not NULL.
	 */
	public ArrayList<Customer> searchCustomers(String condition, String method, String address) {
		database = this.getReadableDatabase();
		String sql = "SELECT  * FROM CUSTOMERS where ( cname like ?)  order by ID Desc";
		Log.d("query", sql);
		ArrayList<Customer> customers = new ArrayList<Customer>();

		Cursor cursor = database.rawQuery(sql, new String[] { condition + "%" });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Customer c = new Customer();
				c.setId(cursor.getString(cursor.getColumnIndex("id")));
				c.setName(cursor.getString(cursor.getColumnIndex("cname")));
				c.setPhone(cursor.getString(cursor.getColumnIndex("cphone")));
				c.setEmail(cursor.getString(cursor.getColumnIndex("cemail")));
				customers.add(c);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return customers;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not yet exist, so a fresh install gets every table
		// at once and never runs the upgrade steps.
		createTables(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Receives the stored version and the constructor's version 15 and hands both to the
		// step-by-step upgrade.
		upgradeFromVersion(db, oldVersion, newVersion);
	}

	/**
	 * Sums ramount over the same match as searchReceipts, so the sum and that list cover the same
	 * rows. Voided receipts add 0 because voidReceipt sets their amount to 0.
	 */
	public double sumReceipts(String condition, String method, String address) {

		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}

		database = this.getReadableDatabase();
		// Same filter as searchReceipts: prefix on rfrom, rby, ramount, id and rdate, contains on
		// rfor. For condition "12", a receipt with id 120 and another with amount 12.5 both match.
		String sql = "SELECT  * FROM RECEIPTS where ( rfrom like ? or rby like ?"
				+ " or ramount like ? or rfor like ? or id like ?"
				+ " or rdate like ?) ";
				 
		Cursor cursor = database.rawQuery(sql, new String[] { condition + "%", condition + "%",
				condition + "%", "%" + condition + "%", condition + "%", condition + "%" });
		double x = 0.0;
		// Steps from before the first row with moveToNext, so each row is visited exactly once; a
		// NULL ramount would make parseDouble throw.
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();
				x += Double
						.parseDouble(cursor.getString(cursor.getColumnIndex("ramount")));
			}
		}
		cursor.close();
		database.close();
		return x;
	}

	/**
	 * Prefix matches on rfrom, rby, ramount, id and rdate, and a contains match on rfor; the same
	 * filter as sumReceipts, so a date prefix lists the receipts that the sum adds up.
	 */
	public ArrayList<Receipt> searchReceipts(String condition, String method, String address) {
		database = this.getReadableDatabase();
		// Six patterns, matched in order by the six values passed to rawQuery below; keep the two
		// lists in step with sumReceipts.
		String sql = "SELECT  * FROM RECEIPTS where ( rfrom like ? or rby like ?"
				+ " or ramount like ? or rfor like ? or id like ?"
				+ " or rdate like ?) ";
		Log.d("query", sql);
		ArrayList<Receipt> receipts = new ArrayList<Receipt>();

		Cursor cursor = database.rawQuery(sql, new String[] { condition + "%", condition + "%",
				condition + "%", "%" + condition + "%", condition + "%", condition + "%" });
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Receipt r = new Receipt();
				r.setId(cursor.getString(cursor.getColumnIndex("id")));
				r.setFrom(cursor.getString(cursor.getColumnIndex("rfrom")));
				r.setBy(cursor.getString(cursor.getColumnIndex("rby")));
				r.setDate(cursor.getString(cursor.getColumnIndex("rdate")));
				r.setTime(cursor.getString(cursor.getColumnIndex("rtime")));
				r.setAmount(cursor.getString(cursor.getColumnIndex("ramount")));
				r.setMethod(cursor.getString(cursor.getColumnIndex("rmethod")));
				r.setFor(cursor.getString(cursor.getColumnIndex("rfor")));
				r.setCurrency(cursor.getString(cursor.getColumnIndex("rcurrency")));
				receipts.add(r);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return receipts;
	}

	/**
	 * Writes one receipt and returns the row id from insert, which is -1 if the insert fails.
	 * rfromid gets the same value as rfrom, voidme starts as "0", and header and footer are left
	 * NULL.
	 */
	public long insertReceipt(Receipt R) {

		database = this.getReadableDatabase();

		ContentValues v = new ContentValues();

		v.put("rfrom", R.getFrom());
		v.put("rfromid", R.getFrom());
		v.put("rby", R.getBy());
		v.put("rfor", R.getFor());
		v.put("ramount", R.getAmount());
		v.put("rmethod", R.getMethod());
		v.put("rdate", R.getDate());
		v.put("rtime", R.getTime());
		v.put("rcurrency", R.getCurrency());
		// "0" marks the receipt as not voided; voidReceipt later changes it to "1".
		v.put("voidme", "0");
		v.put("signature", R.getSignature());
		// The signature is stored as given; getReceipt reads it back with getBlob.
		long insertID = database.insert("RECEIPTS", null, v);

		database.close();

		return insertID;

	}

	

	/**
	 * Returns the new customer id from insert, or -1 if the insert fails.
	 */
	public long insertCustomer(Customer c) {

		database = this.getReadableDatabase();

		ContentValues v = new ContentValues();

		v.put("cname", c.getName());
		v.put("cphone", c.getPhone());
		v.put("cemail", c.getEmail());

		// SQLite table and column names ignore case, so "Customers" reaches the table created as
		// CUSTOMERS.
		long insertID = database.insert("Customers", null, v);

		database.close();

		return insertID;

	}

	// item

	public long insertItem(Item i) {

		database = this.getReadableDatabase();

		ContentValues v = new ContentValues();

		// The lowercase keys reach the mixed-case ITEMS columns because SQLite column names ignore
		// case.
		v.put("itemname", i.getName());
		v.put("itemdesc", i.getDescription());
		v.put("unitprice", i.getUnitPrice());

		long insertID = database.insert("Items", null, v);

		database.close();

		return insertID;

	}

	/**
	 * Lists every receipt, newest id first, including voided ones; the voidme value is copied so
	 * callers can tell them apart.
	 */
	public ArrayList<Receipt> getAllReceipts() {
		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}

		String sql = "SELECT * FROM receipts order by id desc ";
		Cursor cursor = database.rawQuery(sql, null);

		ArrayList<Receipt> receipts = new ArrayList<Receipt>();

		// looping through all rows and adding to list
		if (cursor.getCount() > 0) {
			// Steps from before the first row with moveToNext, one row per pass.
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();
				Receipt R = new Receipt();
				R.setId(cursor.getString(cursor.getColumnIndex("id")));
				R.setFrom(cursor.getString(cursor.getColumnIndex("rfrom")));
				R.setBy(cursor.getString(cursor.getColumnIndex("rby")));
				R.setDate(cursor.getString(cursor.getColumnIndex("rdate")));
				R.setTime(cursor.getString(cursor.getColumnIndex("rtime")));
				R.setAmount(cursor.getString(cursor.getColumnIndex("ramount")));
				R.setMethod(cursor.getString(cursor.getColumnIndex("rmethod")));
				R.setFor(cursor.getString(cursor.getColumnIndex("rfor")));
				R.setCurrency(cursor.getString(cursor.getColumnIndex("rcurrency")));
				R.setVoided(cursor.getString(cursor.getColumnIndex("voidme")));
				receipts.add(R);
			}
		}
		cursor.close();
		database.close();
		return receipts;

	}
	/**
	 * Returns each ISO code once, because the seed table repeats a code for every country that
	 * uses it. The query has no ORDER BY, so the order follows SQLite's scan.
	 */
	public List<String> getCurrencyCodes()
	{
		List<String> currencies = new ArrayList<String>();
		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}
		String sql = "SELECT distinct iso FROM currency";
		Cursor cursor = database.rawQuery(sql, null);
		if (cursor != null && cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
				// Column 0 is the only column selected, the ISO code.
				currencies.add(cursor.getString(0));
				} while (cursor.moveToNext());
				cursor.close();
			}
		}
		cursor.close();
		database.close();
		return currencies;
		
	}
	
 /**
  * Returns the symbol for an ISO code, or "" when no row matches. All rows of one code are read
  * and the last one wins. A code seeded with a NULL symbol returns null, not "".
  */
 public String getCurrencySymbol(String iso)
 {
	 String symbol = "";
	try {
		database = this.getReadableDatabase();
	} catch (SQLiteException e) {

	}
	String sql = "SELECT  * FROM currency where iso = ?"; 
	// String.valueOf turns a null iso into the text "null", which matches no row, so the result is
	// "".
	Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(iso) });
	if(cursor != null && cursor.getCount() > 0)
	{
		if(cursor.moveToFirst())
		{
		do{
			symbol =  cursor.getString(cursor.getColumnIndex("symbol"));
		}while(cursor.moveToNext());
		cursor.close();
		}
	}
	cursor.close();
	
	database.close();
	
	return symbol;
	 
 }

	/**
	 * Lists every voucher in the order SQLite scans them, since the query has no ORDER BY. Unlike
	 * the search and single-voucher readers, this one also copies paidtoid.
	 */
	public ArrayList<PaymentVoucher> getAllPaymentVouchers() {
		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}
		String sql = "SELECT * FROM PAYMENT_VOUCHER";
		Cursor cursor = null;

		cursor = database.rawQuery(sql, null);

		ArrayList<PaymentVoucher> vouchers = new ArrayList<PaymentVoucher>();

		// looping through all rows and adding to list
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();
				PaymentVoucher v = new PaymentVoucher();
				v.setId(cursor.getString(cursor.getColumnIndex("id")));
				v.setDate(cursor.getString(cursor.getColumnIndex("pdate")));
				v.setTime(cursor.getString(cursor.getColumnIndex("ptime")));
				v.setPaidBy(cursor.getString(cursor.getColumnIndex("paidby")));
				v.setPaidTo(cursor.getString(cursor.getColumnIndex("paidto")));
				v.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
				v.setCurrency(cursor.getString(cursor.getColumnIndex("paidcurrency")));
				v.setPaidToId(cursor.getString(cursor.getColumnIndex("paidtoid")));
				v.setPaidFor(cursor.getString(cursor.getColumnIndex("paidfor")));
				v.setPaidMethod(cursor.getString(cursor.getColumnIndex("paidmethod")));
				vouchers.add(v);
			}
		}
		cursor.close();

		database.close();

		return vouchers;

	}

	// Customer

	public ArrayList<Customer> getAllCustomers() {
		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}
		String sql = "SELECT  * FROM CUSTOMERS order by id desc";
		Cursor cursor = null;

		cursor = database.rawQuery(sql, null);

		ArrayList<Customer> customers = new ArrayList<Customer>();

		// looping through all rows and adding to list
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();
				Customer c = new Customer();
				c.setId(cursor.getString(cursor.getColumnIndex("id")));
				c.setName(cursor.getString(cursor.getColumnIndex("cname")));
				c.setPhone(cursor.getString(cursor.getColumnIndex("cphone")));
				c.setEmail(cursor.getString(cursor.getColumnIndex("cemail")));
				customers.add(c);
			}
		}
		cursor.close();
		database.close();
		return customers;
	}

	/**
	 * Adds ramount over all receipts with no filter. Voided receipts add 0 because voidReceipt
	 * zeroes their amount, and amounts in different currencies are added as plain numbers.
	 */
	public double getReceiptTotal() {
		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}
		String sql = "SELECT * FROM receipts";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, null);
		double x = 0.0;
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();
				x += Double
						.parseDouble(cursor.getString(cursor.getColumnIndex("ramount")));
			}
		}
		cursor.close();
		database.close();
		return x;

	}

	/**
	 * Adds the amount of every voucher with no filter; different currencies are added as plain
	 * numbers.
	 */
	public double getPaymentVoucherTotal() {
		try {
			database = this.getReadableDatabase();
		} catch (SQLiteException e) {

		}
		String sql = "SELECT * FROM payment_voucher";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, null);
		double x = 0.0;
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();
				x += Double
						.parseDouble(cursor.getString(cursor.getColumnIndex("amount")));
			}
		}
		cursor.close();
		database.close();
		return x;

	}

	/**
	 * Returns the id that the next insert gets: the highest id ever given plus 1. For example, ids 3
	 * and 7 give 8, also after 7 is deleted, and a table that never held a row gives 1.
	 */
	public int getNextReceiptId() {
		// The first query finds the highest id still in the table; the sqlite_sequence check below
		// can raise it when higher rows were deleted.
		database = this.getReadableDatabase();
		String sql = "SELECT * FROM RECEIPTS order by id desc";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, null);
		int nextId = 1;
		// Only the first row is read, which is the highest id because of the descending order.
		if (cursor.getCount() > 0) {
			cursor.moveToNext();
			String max = cursor.getString(cursor.getColumnIndex("id"));

			nextId = Integer.valueOf(max) + 1;
		}

		cursor.close();
		// AUTOINCREMENT never reuses an id, so the next insert follows the largest id ever given.
		cursor = database.rawQuery("SELECT seq FROM sqlite_sequence WHERE name = ?", new String[] { "RECEIPTS" });
		// SQLite adds the sqlite_sequence row only after the first insert into an AUTOINCREMENT
		// table, so a table that never held a row keeps nextId at 1.
		if (cursor.moveToNext()) {
			// Math.max keeps whichever is larger, the live maximum plus 1 or the sequence value
			// plus 1.
			nextId = Math.max(nextId, cursor.getInt(0) + 1);
		}
		cursor.close();
		database.close();
		return nextId;

	}

	/**
	 * Returns a new, empty Receipt when no row has this id, never null. Since id is the primary
	 * key, at most one row matches. Unlike the list readers, this one also reads the signature
	 * blob.
	 */
	public Receipt getReceipt(String id) {

		database = this.getReadableDatabase();
		String sql = "SELECT * FROM RECEIPTS where id = ?";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, new String[] { String.valueOf(id) });
		Receipt R = new Receipt();
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();

				R.setId(cursor.getString(cursor.getColumnIndex("id")));
				R.setFrom(cursor.getString(cursor.getColumnIndex("rfrom")));
				R.setBy(cursor.getString(cursor.getColumnIndex("rby")));
				R.setDate(cursor.getString(cursor.getColumnIndex("rdate")));
				R.setTime(cursor.getString(cursor.getColumnIndex("rtime")));
				R.setAmount(cursor.getString(cursor.getColumnIndex("ramount")));
				R.setMethod(cursor.getString(cursor.getColumnIndex("rmethod")));
				R.setFor(cursor.getString(cursor.getColumnIndex("rfor")));
				R.setCurrency(cursor.getString(cursor.getColumnIndex("rcurrency")));
				R.setVoided(cursor.getString(cursor.getColumnIndex("voidme")));
				R.setSignature(cursor.getBlob(cursor.getColumnIndex("signature")));
			}
		}

		cursor.close();
		database.close();
		return R;
	}

	/**
	 * Always returns an object. When the table is empty it first inserts one row of empty strings,
	 * so later updates have a row to change.
	 */
	public CompanyDetails getCompanyDetails() {
		database = this.getReadableDatabase();
		String sql = "SELECT * FROM CompanyDetails";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, null);
		CompanyDetails details = new CompanyDetails();
		// Insert Function code start
		if (cursor.getCount() == 0) {
			sql = "INSERT INTO companydetails "
					+ "(companyname,personname,address,taxid,emailid,contactnumber)"
					+ " VALUES" + "('','','','','','')";
			database.execSQL(sql);
			details.setCompanyName("");
			details.setPersonName("");
			details.setAddress("");
			details.setTaxId("");
			details.setEmailId("");
			details.setContactNumber("");
		}
		// insert function code end
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();

				details.setCompanyName(cursor.getString(cursor.getColumnIndex("companyname")));
				details.setPersonName(cursor.getString(cursor.getColumnIndex("personname")));
				details.setAddress(cursor.getString(cursor.getColumnIndex("address")));
				details.setTaxId(cursor.getString(cursor.getColumnIndex("taxid")));
				details.setEmailId(cursor.getString(cursor.getColumnIndex("emailid")));
				details.setContactNumber(cursor.getString(cursor.getColumnIndex("contactnumber")));
				details.setLogo(cursor.getBlob(cursor.getColumnIndex("logo")));
				details.setSignature(cursor.getBlob(cursor.getColumnIndex("signature")));
			}
		}

		cursor.close();
		database.close();
		return details;
	}

	/**
	 * Writes every text field and the logo but not the signature, which only
	 * updateCompanySignature changes.
	 */
	public void updateCompanyDetails(CompanyDetails details) {
		database = this.getReadableDatabase();
		ContentValues v = new ContentValues();
		v.put("companyname", details.getCompanyName());
		v.put("personname", details.getPersonName());
		v.put("address", details.getAddress());
		v.put("taxid", details.getTaxId());
		v.put("emailid", details.getEmailId());
		v.put("contactnumber", details.getContactNumber());
		v.put("logo", details.getLogo());
		// An empty where clause leaves out the WHERE, so every row of companydetails is updated;
		// with no row yet, nothing is written, which is why getCompanyDetails creates one first.
		database.update("companydetails", v, "", null);
		database.close();

	}
	
	/**
	 * Changes only the signature column, on every company row. Any exception inside is caught and
	 * logged, so the caller gets no sign of a failed write.
	 */
	public void updateCompanySignature(CompanyDetails details) {
		try {  
			database = this.getReadableDatabase();

			ContentValues v = new ContentValues();

			v.put("signature", details.getSignature());
			
			database.update("companydetails", v,
					"", null);

			database.close();

		} catch (Exception exception) {
			Log.d("SQL", exception.getMessage());
		}
	}

	/**
	 * Returns an empty Customer when no row has this id, never null.
	 */
	public Customer getCustomer(String id) {

		database = this.getReadableDatabase();
		String sql = "SELECT * FROM customers where id = ?";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, new String[] { String.valueOf(id) });
		Customer c = new Customer();
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();

				c.setId(cursor.getString(cursor.getColumnIndex("id")));
				c.setName(cursor.getString(cursor.getColumnIndex("cname")));
				c.setPhone(cursor.getString(cursor.getColumnIndex("cphone")));
				c.setEmail(cursor.getString(cursor.getColumnIndex("cemail")));
			}
		}
		cursor.close();
		database.close();
		return c;

	}

	/**
	 * Returns an empty PaymentVoucher when no row has this id, never null; paidtoid is not copied.
	 */
	public PaymentVoucher getPaymentVoucher(String id) {

		database = this.getReadableDatabase();
		String sql = "SELECT * FROM payment_voucher where id = ?";
		Cursor cursor = null;
		cursor = database.rawQuery(sql, new String[] { String.valueOf(id) });
		PaymentVoucher v = new PaymentVoucher();
		if (cursor.getCount() > 0) {
			for (int index = 0; index < cursor.getCount(); index++) {
				cursor.moveToNext();

				v.setId(cursor.getString(cursor.getColumnIndex("id")));
				v.setPaidTo(cursor.getString(cursor.getColumnIndex("paidto")));
				v.setPaidBy(cursor.getString(cursor.getColumnIndex("paidby")));
				v.setDate(cursor.getString(cursor.getColumnIndex("pdate")));
				v.setTime(cursor.getString(cursor.getColumnIndex("ptime")));
				v.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
				v.setPaidMethod(cursor.getString(cursor.getColumnIndex("paidmethod")));
				v.setPaidFor(cursor.getString(cursor.getColumnIndex("paidfor")));
				v.setCurrency(cursor.getString(cursor.getColumnIndex("paidcurrency")));
			}
		}
		cursor.close();
		database.close();
		return v;

	}

	/**
	 * Inserts with bound arguments, whose order must match the column list: paidtoid receives
	 * getPaidTo, the same value as paidto. Always returns 0, not the new row's id.
	 */
	public long insertPaymentVoucher(PaymentVoucher v) {
		this.database = this.getReadableDatabase();
		String sql = "Insert into Payment_Voucher "
				+ "(paidto, paidtoid, paidby, paidfor, amount, paidmethod, pdate, ptime, paidcurrency) values "
				+ "(?, ?, ?, ?, ?, ?, ?, ?, ?)";
		Log.d("insert", sql);
		Toast.makeText(this.context, sql, Toast.LENGTH_LONG);

		this.database.execSQL(sql, new Object[] { v.getPaidTo(), v.getPaidTo(), v.getPaidBy(),
				v.getPaidFor(), v.getAmount(), v.getPaidMethod(), v.getDate(), v.getTime(),
				v.getCurrency() });
		this.database.close();
		return 0L;
	}

	public void updateCustomer(Customer c) {
		database = this.getReadableDatabase();

		// The four bound values follow the placeholders in order: name, phone, email, then the id
		// in the where clause. An id matching no row changes nothing and raises no error.
		String sql = "update customers set " + "cname = ?" + ","
				+ "cphone = ?" + ", " + "cemail = ?" + " "
				+ " where id = ?";

		database.execSQL(sql, new Object[] { c.getName(), c.getPhone(), c.getEmail(), c.getId() });
		database.close();
	}

	public void deleteReceipt(Receipt r) {

		database = this.getReadableDatabase();
		// Deleting does not free the id: AUTOINCREMENT and getNextReceiptId both go on from the
		// highest id ever given.
		database.delete("RECEIPTS", "ID = ?", new String[] { r.getId() });
		database.close();

	}

	public void deleteCustomer(Customer c) {

		database = this.getReadableDatabase();
		// An id that matches no row deletes nothing and raises no error.
		database.delete("Customers", "ID = ?", new String[] { c.getId() });
		database.close();

	}

	public void deletePaymentVoucher(PaymentVoucher v) {

		database = this.getReadableDatabase();
		// An id that matches no row deletes nothing and raises no error.
		database.delete("Payment_Voucher", "ID = ?", new String[] { v.getId() });
		database.close();

	}
	
	/**
	 * Keeps the row but sets voidme to "1" and ramount to 0, so the original amount is lost. The
	 * total and sum methods add 0 for it, while the list readers still return it with its voidme
	 * flag.
	 */
	public void voidReceipt(Receipt r) {

		database = this.getReadableDatabase();
		String sql = "update receipts set voidme = '1', "
				+ "ramount = 0 where id = ?";
		Log.d("void", sql);
		database.execSQL(sql, new Object[] { r.getId() });
		database.close();

	}
	


}
