/*
 * Holds the one company profile that DatabaseHelper reads and writes: six text fields, plus a logo
 * and a signature kept as raw image bytes. It is a mutable holder with no checks or defaults. The
 * test saves the signature with its own call, apart from the other fields.
 */
package v4;

public class CompanyDetails {
	private String companyName;
	private String personName;
	private String address;
	private String taxId;
	private String emailId;
	private String contactNumber;
	/**
	 * The setter stores the caller's array and the getter returns that same array, so changing the
	 * array afterwards changes what this object holds.
	 */
	private byte[] logo;
	private byte[] signature;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTaxId() {
		return taxId;
	}

	public void setTaxId(String taxId) {
		this.taxId = taxId;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public byte[] getLogo() {
		return logo;
	}

	public void setLogo(byte[] logo) {
		this.logo = logo;
	}

	public byte[] getSignature() {
		return signature;
	}

	public void setSignature(byte[] signature) {
		this.signature = signature;
	}
}
