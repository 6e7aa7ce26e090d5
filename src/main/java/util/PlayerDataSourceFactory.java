package util;

import r3.h0_2;

/** The data source factory that PlayerActivity keeps; the player makes its own data sources. */
public class PlayerDataSourceFactory implements h0_2 {
}
