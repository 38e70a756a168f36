/*
 * Cursor-based reader over a principal's name in RFC 2253 form. pos is the current index, beg and
 * end bound the last attribute type, and the characters are read from chars. readAttributeType
 * consumes one type up to its '=' and the spaces after it. nextChar consumes one escape after a
 * backslash. Both advance pos and throw IllegalStateException on malformed input.
 */
package dn;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {

	public final String dn;
	public final int length;
	public int pos;
	public int beg;
	public int end;
	public int cur;
	public char[] chars;

	public DistinguishedNameParser(X500Principal x500Principal) {
		this.dn = x500Principal.getName("RFC2253");
		this.length = this.dn.length();
	}

	// Decodes the two hex digits starting at the given index into a byte value.
	public final int readHexByte(int index) {
		// Both hex digits must lie inside the name; with length 10, index 9 throws.
		if (index + 1 >= this.length) {
			throw new IllegalStateException("Malformed DN: " + this.dn);
		}
		char[] buffer = this.chars;
		int high = buffer[index];
		if (high >= 48 && high <= 57) {
			high -= 48;
		} else if (high >= 97 && high <= 102) {
			high -= 87;
		} else if (high >= 65 && high <= 70) {
			high -= 55;
		} else {
			throw new IllegalStateException("Malformed DN: " + this.dn);
		}
		int low = buffer[index + 1];
		if (low >= 48 && low <= 57) {
			low -= 48;
		} else if (low >= 97 && low <= 102) {
			low -= 87;
		} else if (low >= 65 && low <= 70) {
			low -= 55;
		} else {
			throw new IllegalStateException("Malformed DN: " + this.dn);
		}
		// For "4A": high '4' gives 52-48=4, low 'A' gives 65-55=10, so the result is 4*16+10=74.
		// Lowercase 'a' also gives 97-87=10.
		return (high << 4) + low;
	}

	// Reads an escaped character; hex escapes are decoded as UTF-8, '?' marks an invalid sequence.
	public final char nextChar() {
		// pos enters on the backslash and is moved to the escaped character. On return it rests on
		// the last character consumed.
		int index = this.pos + 1;
		this.pos = index;
		int limit = this.length;
		if (index == limit) {
			throw new IllegalStateException("Unexpected end of DN: " + this.dn);
		}
		char ch = this.chars[index];
		if (ch != ' ') {
			// Special characters listed in these branches are returned literally. Anything else is
			// read as a two-digit hex byte.
			if (ch != '%' && ch != '\\' && ch != '_') {
				if (ch != '\"') {
					if (ch != '#') {
						switch (ch) {
							case '*':
							case '+':
							case ',':
								break;
							default:
								switch (ch) {
									case ';':
									case '<':
									case '=':
									case '>':
										break;
									default:
										int value = readHexByte(index);
										this.pos++;
										if (value < 128) {
											return (char) value;
										}
										// Only lead bytes 192 to 247 start a multi-byte sequence.
										// A stray continuation byte or a larger lead yields '?'.
										if (value < 192 || value > 247) {
											return '?';
										}
										int count;
										// The lead byte's range sets how many continuation bytes
										// follow: up to 223 one, up to 239 two, otherwise three.
										// Its payload bits are kept.
										if (value <= 223) {
											value &= 31;
											count = 1;
										} else if (value <= 239) {
											value &= 15;
											count = 2;
										} else {
											value &= 7;
											count = 3;
										}
										for (int step = 0; step < count; step++) {
											int current = this.pos;
											int next = current + 1;
											this.pos = next;
											// Each continuation must be its own backslash escape,
											// or the sequence ends as '?'.
											if (next == limit || this.chars[next] != '\\') {
												return '?';
											}
											int hexStart = current + 2;
											this.pos = hexStart;
											int continuationByte = readHexByte(hexStart);
											this.pos++;
											if ((continuationByte & 192) != 128) {
												return '?';
											}
											// For "\C3\A9": 0xC3=195, and 195&31=3. Then 0xA9=169
											// passes the 10xxxxxx check, and 169&63=41. So
											// 3<<6+41=233.
											value = (value << 6) + (continuationByte & 63);
										}
										return (char) value;
								}
						}
					}
				}
			}
		}
		return ch;
	}

	public final String readAttributeType() {
		int position;
		int limit;
		while (true) {
			position = this.pos;
			limit = this.length;
			if (position >= limit || this.chars[position] != ' ') {
				break;
			}
			position++;
			this.pos = position;
		}
		// Only spaces were left, so null signals that no further attribute exists.
		if (position == limit) {
			return null;
		}
		this.beg = position;
		this.pos = position + 1;
		int typeEnd;
		while (true) {
			typeEnd = this.pos;
			if (typeEnd >= limit) {
				break;
			}
			char ch = this.chars[typeEnd];
			if (ch == '=' || ch == ' ') {
				break;
			}
			this.pos = typeEnd + 1;
		}
		String str = this.dn;
		// A type with no '=' after it reaches the end and throws.
		if (typeEnd >= limit) {
			throw new IllegalStateException("Unexpected end of DN: " + str);
		}
		this.end = typeEnd;
		if (this.chars[typeEnd] == ' ') {
			int equalsPos;
			while (true) {
				equalsPos = this.pos;
				if (equalsPos >= limit) {
					break;
				}
				char ch = this.chars[equalsPos];
				if (ch == '=' || ch != ' ') {
					break;
				}
				this.pos = equalsPos + 1;
			}
			if (this.chars[equalsPos] != '=' || equalsPos == limit) {
				throw new IllegalStateException("Unexpected end of DN: " + str);
			}
		}
		// Steps over the '=', then skips leading spaces so pos lands on the value's first
		// character.
		this.pos++;
		while (true) {
			int valueStart = this.pos;
			if (valueStart >= limit || this.chars[valueStart] != ' ') {
				break;
			}
			this.pos = valueStart + 1;
		}
		int typeEndIndex = this.end;
		int typeStart = this.beg;
		// Strips an "OID." prefix from the attribute type
		if (typeEndIndex - typeStart > 4) {
			char[] buffer = this.chars;
			if (buffer[typeStart + 3] == '.' && ((buffer[typeStart] == 'O' || buffer[typeStart] == 'o') && ((buffer[typeStart + 1] == 'I' || buffer[typeStart + 1] == 'i') && (buffer[typeStart + 2] == 'D' || buffer[typeStart + 2] == 'd')))) {
				this.beg = typeStart + 4;
			}
		}
		char[] result = this.chars;
		int start = this.beg;
		return new String(result, start, typeEndIndex - start);
	}
}
