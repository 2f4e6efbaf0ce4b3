/*
 * JPA entity storing a name under a generated numeric id, and printing itself as "id: name".
 */
package torvinia;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Mitarbeiter {
	@Id
	@GeneratedValue
	private long id;
	private String name;

	/**
	 * Persistence needs a no-argument constructor; the id stays 0 until the entity is persisted.
	 */
	public Mitarbeiter() {
	}

	public Mitarbeiter(String name) {
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return id + ": " + name;
	}
}
