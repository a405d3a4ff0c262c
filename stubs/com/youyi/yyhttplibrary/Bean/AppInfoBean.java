// Stand-in for the maker's library com.youyi.yyhttplibrary (AppInfoBean): the app-info bean the
// maker's server returns. DataUtil only holds a reference to one, so it has no members here.
package com.youyi.yyhttplibrary.Bean;

public class AppInfoBean {
}
