package com.zentatix.lib.consent.models.json.iab;

import java.util.List;

/**
 * The device storage disclosures of an IAB vendor.
 */
public class VendorDisclosures {
	private List<Disclosure> disclosures;

	/**
	 * One line per disclosure: "identifier (type, domain, max age seconds)".
	 */
	public String getDisclosuresFormatted() {
		StringBuilder builder = new StringBuilder();
		if (disclosures != null) {
			for (Disclosure disclosure : disclosures) {
				builder.append(disclosure.identifier).append(" (").append(disclosure.type).append(", ")
						.append(disclosure.domain).append(", ").append(disclosure.maxAgeSeconds).append(")\n");
			}
		}
		return builder.toString();
	}

	static class Disclosure {
		String identifier;
		String type;
		String domain;
		Long maxAgeSeconds;
	}
}
