/*
 * Carries one payment voucher between callers and the database helper, with every field kept as a
 * string. The helper still totals the amount as a number, so "40" and "2.5" sum to 42.5. Looking
 * up an id that has no row gives a voucher whose fields are all null.
 */
package v4;

public class PaymentVoucher {
	private String id;
	private String date;
	private String time;
	private String paidBy;
	private String paidTo;
	/**
	 * Kept apart from paidTo, the payee's free-text name; nothing in this class links the two.
	 */
	private String paidToId;
	private String amount;
	private String paidFor;
	private String paidMethod;
	private String currency;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPaidBy() {
		return paidBy;
	}

	public void setPaidBy(String paidBy) {
		this.paidBy = paidBy;
	}

	public String getPaidTo() {
		return paidTo;
	}

	public void setPaidTo(String paidTo) {
		this.paidTo = paidTo;
	}

	public String getPaidToId() {
		return paidToId;
	}

	public void setPaidToId(String paidToId) {
		this.paidToId = paidToId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPaidFor() {
		return paidFor;
	}

	public void setPaidFor(String paidFor) {
		this.paidFor = paidFor;
	}

	public String getPaidMethod() {
		return paidMethod;
	}

	public void setPaidMethod(String paidMethod) {
		this.paidMethod = paidMethod;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
