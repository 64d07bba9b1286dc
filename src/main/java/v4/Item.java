/*
 * Holder for a catalogue item. unitPrice stays a string, so a price such as "1.20" is stored and
 * read back with its trailing zero.
 */
package v4;

public class Item {
	private String name;
	private String description;
	private String unitPrice;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
}
