// Stand-in for the Swarm SDK's activity base class: a plain base class here.
package com.swarmconnect;

public class SwarmActivity {
}
