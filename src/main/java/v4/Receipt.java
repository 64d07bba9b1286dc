/*
 * Carries one receipt between callers and the database helper, with its values as strings. The
 * amount comes back in the database's numeric form, so "12.50" reads as "12.5". voided reads as
 * "0" or "1", and voiding a receipt also zeroes its stored amount.
 */
package v4;

public class Receipt {
	private String id;
	private String from;
	private String by;
	private String date;
	private String time;
	private String amount;
	private String method;
	/**
	 * Named receivedFor because for is a reserved word in Java; the accessors are still getFor and
	 * setFor.
	 */
	private String receivedFor;
	private String currency;
	private String voided;
	/**
	 * Optional image bytes. A null signature can be saved, and the array is held by reference, not
	 * copied.
	 */
	private byte[] signature;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getBy() {
		return by;
	}

	public void setBy(String by) {
		this.by = by;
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

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getFor() {
		return receivedFor;
	}

	public void setFor(String receivedFor) {
		this.receivedFor = receivedFor;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getVoided() {
		return voided;
	}

	public void setVoided(String voided) {
		this.voided = voided;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}
}
