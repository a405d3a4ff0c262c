// Stand-in for the maker's library com.youyi.yyscreencutlibrary (ShowMainActivity): the EventBus
// event asking the app to bring its main screen up (MyApp subscribes to it).
package com.youyi.yyscreencutlibrary;

public class ShowMainActivity {
}
