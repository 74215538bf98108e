/*
 * Returns a constant int for each IdTable lookup, with no fields, so every call gives the same
 * result. Forty of its 42 values match the other Ids tables; only ndvTitle (51) and postedButton
 * (52) differ, so its values are 0 through 39 plus 51 and 52, leaving 40 and 41 unused.
 */
package app.ids;

import app.ui.widget.api.IdTable;

public final class IdsExtended implements IdTable {

	@Override
	public int tagFrame() {
		return 12;
	}

	@Override
	public int nvvButtonHorz() {
		return 37;
	}

	@Override
	public int ndvTvDefault() {
		// Zero is a real id here, shared with no other entry, so it is not an absent-id marker.
		return 0;
	}

	@Override
	public int nvvTvDefault() {
		return 34;
	}

	@Override
	public int ndvTvSimple() {
		return 1;
	}

	@Override
	public int nvvEtDefault() {
		return 15;
	}

	@Override
	public int nvvEtSimple() {
		return 19;
	}

	@Override
	public int nvvBtnDone() {
		return 16;
	}

	@Override
	public int nvvCbxDefault() {
		return 30;
	}

	@Override
	public int nvvTbnDefault() {
		return 36;
	}

	@Override
	public int nvvRbDefault() {
		return 14;
	}

	@Override
	public int nvvRbSimple() {
		return 38;
	}

	@Override
	public int nvvRgHorz() {
		return 26;
	}

	@Override
	public int nvvInvalidHorz() {
		return 13;
	}

	@Override
	public int listButton() {
		return 33;
	}

	/**
	 * 51 where the other tables return 40; no entry here returns 40, so this value collides with
	 * nothing.
	 */
	@Override
	public int ndvTitle() {
		return 51;
	}

	@Override
	public int ndvMessage() {
		return 4;
	}

	@Override
	public int ndvInputFrame() {
		return 2;
	}

	@Override
	public int ndvMiPositive() {
		return 39;
	}

	@Override
	public int ndvEtDefault() {
		return 23;
	}

	@Override
	public int ndvEtSimple() {
		return 17;
	}

	@Override
	public int ndvChkDefault() {
		return 31;
	}

	@Override
	public int ndvButtons() {
		return 27;
	}

	@Override
	public int ndvButtonCenter() {
		return 24;
	}

	@Override
	public int listItemIndex() {
		return 32;
	}

	@Override
	public int listItemTitle() {
		return 22;
	}

	@Override
	public int listItemSelected() {
		return 8;
	}

	@Override
	public int listItemJustify() {
		return 7;
	}

	@Override
	public int postedButton() {
		// 52 where the other tables return 41; it and ndvTitle are the only entries above 39, and
		// 52 is the highest value in this table.
		return 52;
	}

	@Override
	public int nvvFrame() {
		return 18;
	}

	@Override
	public int nvvTitle() {
		return 6;
	}

	@Override
	public int nvvMessage() {
		return 11;
	}

	@Override
	public int nvvInputFrame() {
		return 20;
	}

	@Override
	public int nvvIcon() {
		return 3;
	}

	@Override
	public int nvvButtons() {
		return 21;
	}

	@Override
	public int nvvButtonCenter() {
		return 35;
	}

	@Override
	public int nvvButtonLeft() {
		return 9;
	}

	@Override
	public int nvvButtonsVert() {
		return 5;
	}

	@Override
	public int nvvIconButton() {
		return 28;
	}

	@Override
	public int nvvChkVert() {
		return 10;
	}

	@Override
	public int nvvButtonsHorz() {
		return 29;
	}

	@Override
	public int nvvLabelsVert() {
		return 25;
	}
}
